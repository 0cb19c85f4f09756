package app.learning.network.api;

import app.learning.CandidateRegistration;
import app.learning.ExamRecord;
import app.learning.TestDetail;
import app.learning.User;

import java.util.List;
import java.util.Map;

import m.b_2;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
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
    b_2<ApiResponse<User>> login(@Field("username") String username, @Field("password") String password,
                                 @Field("level") int level);

    @FormUrlEncoded
    @POST("api/captcha/verify")
    b_2<ApiResponse> verifyCaptcha(@Field("token") String captchaToken);

    @GET("api/users/{id}")
    b_2<ApiResponse<User>> getProfile(@Path("id") String userId, @Query("type") int type);

    @FormUrlEncoded
    @POST("api/users/fcm-token")
    b_2<ApiResponse> updateFcmToken(@Field("user_id") String userId, @Field("token") String fcmToken);

    @FormUrlEncoded
    @POST("api/logout")
    b_2<ApiResponse> logout(@Field("user_id") String userId);

    // Profile

    @Multipart
    @POST("api/users/info")
    b_2<ApiResponse> updateInfo(@PartMap Map<String, RequestBody> params);

    @FormUrlEncoded
    @POST("api/users/profile")
    b_2<ApiResponse<User>> updateProfile(@Field("email") String email, @Field("phone") String phone,
                                         @Field("name") String name, @Field("password") String password);

    @Multipart
    @POST("api/users/avatar")
    b_2<ApiResponse<String>> uploadAvatar(@Part MultipartBody.Part img, @PartMap Map<String, RequestBody> params);

    // Exam history

    @GET("api/history")
    b_2<ApiResponse<List<ExamRecord>>> getHistory(@Query("user_id") String userId, @Query("id") int id);

    // Scoring

    @GET("api/candidates")
    b_2<ApiResponse<List<User>>> getCandidates(@Query("user_id") String userId, @Query("last_id") int lastId,
                                               @Query("keyword") String keyword);

    @FormUrlEncoded
    @POST("api/candidates/verify")
    b_2<ApiResponse<CandidateRegistration>> verifyCandidate(@Field("user_id") String userId,
                                                            @Field("access_code") String accessCode);

    @GET("api/cards/{id}")
    b_2<ApiResponse<TestDetail>> getTestDetail(@Header("Authorization") String token, @Path("id") int cardId);

    @FormUrlEncoded
    @POST("api/cards/confirm")
    b_2<ApiResponse> confirmScore(@Header("Authorization") String token, @Field("register_id") int registerId,
                                  @Field("test_id") int testId, @Field("candidate_id") String candidateId,
                                  @Field("choice") int choice);

    @GET("api/tests/detail")
    b_2<ApiResponse<TestDetail>> getTestDetail(@Query("user_id") String userId, @Query("card_id") int cardId,
                                               @Query("student_id") String studentId, @Query("type") int type);

    @FormUrlEncoded
    @POST("api/tests/submit")
    b_2<ApiResponse<TestDetail>> submitScore(@Field("user_id") String userId, @Field("register_id") int registerId,
                                             @Field("test_id") int testId, @Field("candidate_id") String candidateId,
                                             @Field("answers") String answers);

    @Multipart
    @POST("api/tests/photo")
    b_2<ApiResponse<String>> uploadPhoto(@Part MultipartBody.Part img, @PartMap Map<String, RequestBody> params);

    // Re-marking

    @GET("api/remarks")
    b_2<ApiResponse<List<ExamRecord>>> getRemarkHistory(@Header("Authorization") String token);

    @GET("api/remarks/{register_id}")
    b_2<ApiResponse<TestDetail>> getRemarkDetail(@Header("Authorization") String token,
                                                 @Path("register_id") String registerId);

    @POST("api/remarks/{register_id}/note")
    b_2<ApiResponse> sendRemarkNote(@Header("Authorization") String token, @Path("register_id") String registerId);

    @FormUrlEncoded
    @POST("api/remarks/save")
    b_2<ApiResponse<TestDetail>> saveScore(@Field("user_id") String userId, @Field("test_id") int testId,
                                           @Field("candidate_id") String candidateId,
                                           @Field("register_id") String registerId, @Field("answers") String answers);
}
