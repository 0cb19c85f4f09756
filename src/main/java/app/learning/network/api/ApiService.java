/*
 * Retrofit interface that ApiClient turns into a working service; every method returns a Call that
 * callers run with enqueue and an ApiCallback. Form endpoints send url-encoded fields, upload
 * endpoints send a multipart file part plus text parts built by ApiClient, and reads pass query or
 * path values. Some endpoints name the user by a user_id field, others by the Authorization
 * header.
 */
package app.learning.network.api;

import app.learning.CandidateRegistration;
import app.learning.ExamRecord;
import app.learning.TestDetail;
import app.learning.User;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The server's endpoints. Every answer is an ApiResponse; a token travels in the Authorization
 * header.
 */
public interface ApiService {

    // Session and user

    @FormUrlEncoded
    @POST("api/login")
    Call<ApiResponse<User>> login(@Field("username") String username, @Field("password") String password,
                                  @Field("level") int level);

    /**
     * With the raw ApiResponse type Gson has no type for data, so only code and message come back
     * typed; the other raw-typed methods below share this.
     */
    @FormUrlEncoded
    @POST("api/captcha/verify")
    Call<ApiResponse> verifyCaptcha(@Field("token") String captchaToken);

    @GET("api/users/{id}")
    Call<ApiResponse<User>> getProfile(@Path("id") String userId, @Query("type") int type);

    @FormUrlEncoded
    @POST("api/users/fcm-token")
    Call<ApiResponse> updateFcmToken(@Field("user_id") String userId, @Field("token") String fcmToken);

    @FormUrlEncoded
    @POST("api/logout")
    Call<ApiResponse> logout(@Field("user_id") String userId);

    // Profile

    @Multipart
    @POST("api/users/info")
    Call<ApiResponse> updateInfo(@PartMap Map<String, RequestBody> params);

    /**
     * All four fields are sent together; Retrofit leaves out a field whose value is null, so a
     * null argument drops that key from the form.
     */
    @FormUrlEncoded
    @POST("api/users/profile")
    Call<ApiResponse<User>> updateProfile(@Field("email") String email, @Field("phone") String phone,
                                          @Field("name") String name, @Field("password") String password);

    /**
     * The img part comes from ApiClient.createFilePart and the map's text parts from
     * createPartFromString, keyed by form field name; the answer's data is a String.
     */
    @Multipart
    @POST("api/users/avatar")
    Call<ApiResponse<String>> uploadAvatar(@Part MultipartBody.Part img, @PartMap Map<String, RequestBody> params);

    // Exam history

    @GET("api/history")
    Call<ApiResponse<List<ExamRecord>>> getHistory(@Query("user_id") String userId, @Query("id") int id);

    // Scoring

    @GET("api/candidates")
    Call<ApiResponse<List<User>>> getCandidates(@Query("user_id") String userId, @Query("last_id") int lastId,
                                                @Query("keyword") String keyword);

    @FormUrlEncoded
    @POST("api/candidates/verify")
    Call<ApiResponse<CandidateRegistration>> verifyCandidate(@Field("user_id") String userId,
                                                             @Field("access_code") String accessCode);

    /**
     * There are two getTestDetail overloads: this one sends the card id in the path and the token
     * as a header, while the one below sends four query values; Java picks between them by
     * argument list.
     */
    @GET("api/cards/{id}")
    Call<ApiResponse<TestDetail>> getTestDetail(@Header("Authorization") String token, @Path("id") int cardId);

    @FormUrlEncoded
    @POST("api/cards/confirm")
    Call<ApiResponse> confirmScore(@Header("Authorization") String token, @Field("register_id") int registerId,
                                   @Field("test_id") int testId, @Field("candidate_id") String candidateId,
                                   @Field("choice") int choice);

    @GET("api/tests/detail")
    Call<ApiResponse<TestDetail>> getTestDetail(@Query("user_id") String userId, @Query("card_id") int cardId,
                                                @Query("student_id") String studentId, @Query("type") int type);

    /**
     * answers goes as one text field, so any structure must already be encoded into the string by
     * the caller.
     */
    @FormUrlEncoded
    @POST("api/tests/submit")
    Call<ApiResponse<TestDetail>> submitScore(@Field("user_id") String userId, @Field("register_id") int registerId,
                                              @Field("test_id") int testId, @Field("candidate_id") String candidateId,
                                              @Field("answers") String answers);

    @Multipart
    @POST("api/tests/photo")
    Call<ApiResponse<String>> uploadPhoto(@Part MultipartBody.Part img, @PartMap Map<String, RequestBody> params);

    // Re-marking

    @GET("api/remarks")
    Call<ApiResponse<List<ExamRecord>>> getRemarkHistory(@Header("Authorization") String token);

    /**
     * register_id is text in this path, while confirmScore and submitScore send it as an int;
     * DetailRemarkModel fills it from its own String argument.
     */
    @GET("api/remarks/{register_id}")
    Call<ApiResponse<TestDetail>> getRemarkDetail(@Header("Authorization") String token,
                                                  @Path("register_id") String registerId);

    @POST("api/remarks/{register_id}/note")
    Call<ApiResponse> sendRemarkNote(@Header("Authorization") String token, @Path("register_id") String registerId);

    /**
     * Same fields as submitScore, except that register_id is text here.
     */
    @FormUrlEncoded
    @POST("api/remarks/save")
    Call<ApiResponse<TestDetail>> saveScore(@Field("user_id") String userId, @Field("test_id") int testId,
                                            @Field("candidate_id") String candidateId,
                                            @Field("register_id") String registerId, @Field("answers") String answers);
}
