/*
 * Sends the profile tab's network requests and turns each reply into a call on a
 * ProfileUpdateView. Every public method enqueues one request through the inherited getService()
 * and returns at once. The outcome arrives later in handleResponse or handleFailure. Replies are
 * sorted first by HTTP success with a non-null body, then by the body's code: 200 means success
 * and, for some calls, 401 means an expired session. The stored profile in AppController supplies
 * the user id, phone and email, so submitInfoChange, logoutUser and uploadAvatar need a profile to
 * be set before they are called.
 */
package com.galleto.ui.tabprofile.profile;

import app.learning.User;
import app.learning.network.api.ApiCallback;
import app.learning.network.api.ApiResponse;
import app.learning.network.api.ApiService;
import app.learning.network.api.ApiClient;

import com.google.gson.Gson;
import com.galleto.application.AppController;
import com.galleto.ui.base.PresenterHolder;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Model for the profile tab. No method returns a result, and every outcome reaches the caller only
 * through the view passed in.
 */
public class ProfileServiceClient extends PresenterHolder implements ProfileContract.ProfileModel {

    /**
     * Set once by the constructor. The callbacks use it without a null check, so it must stay
     * valid until every enqueued request has answered.
     */
    ProfileContract.ProfileUpdateView view;

    public ProfileServiceClient(ProfileContract.ProfileUpdateView view) {
        this.view = view;
    }

    /**
     * Returns ApiClient's shared service; the request methods below send through the inherited
     * getService().
     */
    @Override
    public ApiService createService() {
        return ApiClient.getService();
    }

    @Override
    public void submitInfoChange(String name, String email, String phone, String pass) {
        User user = AppController.getInstance().getProfile();

        // Without a stored profile nothing is sent, and the view gets onTokenExpired, the same
        // callback as a 401 reply.
        if(user == null){
            view.onTokenExpired();
            return;
        }

        // Phone, email and id come from the stored profile; only name and password are taken from the caller
        Map<String, RequestBody> params = new HashMap<>();

        params.put("phone", ApiClient.createPartFromString(user.getPhone()));
        // String.valueOf(1) is "1", the same type value that uploadAvatar puts in its own part.
        params.put("type", ApiClient.createPartFromString(String.valueOf(1)));
        params.put("email", ApiClient.createPartFromString(user.getEmail()));
        params.put("id", ApiClient.createPartFromString(user.getUserId()));
        params.put("name", ApiClient.createPartFromString(name));
        params.put("password", ApiClient.createPartFromString(pass));
        // With the raw ApiResponse type, getData() is only tested for null and never read.
        this.getService().updateInfo(params).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void handleResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                // The reply counts only when response.isSuccessful() holds and response.body() is
                // non-null; otherwise the response.message() text goes to onError.
                if (response.isSuccessful() && response.body() != null) {

                    // A code of 200 with null data does not count as success. It skips both
                    // branches here and reaches onError with the body's message.
                    if (response.body().getCode() == 200 && response.body().getData() != null) {
                        view.onInfoUpdated();
                    } else if (response.body().getCode() == 401) {
                        view.onTokenExpired();
                    } else {
                        view.onError(response.body().getMessage());
                    }

                } else {
                    view.onError(response.message());
                }

            }

            @Override
            public void handleFailure(Call<ApiResponse> call, Throwable t) {
                // A call that gets no HTTP reply at all, such as a network error, ends here. Its
                // text goes to onMessage, not onError, so the view can tell the two apart.
                view.onMessage(t.getMessage());
            }
        });
    }



    @Override
    public void logoutUser() {
        // Only code 200 counts here, and data is not checked; a 401 gets no separate branch and
        // goes to onError like any other code. With no stored profile nothing is sent.
        if (AppController.getInstance().getProfile() == null) {
            view.onTokenExpired();
            return;
        }
        // The logout request carries only the stored user id, and the body's code alone decides
        // the outcome.
        this.getService().logout(AppController.getInstance().getProfile().getUserId()).enqueue(new ApiCallback<ApiResponse>() {

            @Override
            public void handleResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                if (response.isSuccessful() && response.body() != null) {

                    if (response.body().getCode() == 200) {
                        view.onLogoutRequested();
                    } else {
                        view.onError(response.body().getMessage());
                    }

                } else {
                    view.onError(response.message());
                }

            }

            @Override
            public void handleFailure(Call<ApiResponse> call, Throwable t) {
                view.onMessage(t.getMessage());
            }
        });
    }

    /**
     * Gson returns null for a null or empty string, so that input reaches onUpdateFailed with no
     * request sent. Malformed JSON makes fromJson throw, and nothing here catches it.
     */
    @Override
    public void fetchProfile(String profileJson) {

        // The cached profile JSON is only used to obtain the user id for the request
        User user = new Gson().fromJson(profileJson, User.class);


        if(user == null){
            view.onUpdateFailed();
            return;
        }

        this.getService().getProfile(user.getUserId(), 1).enqueue(new ApiCallback<ApiResponse<User>>() {
            @Override
            public void handleResponse(Call<ApiResponse<User>> call, Response<ApiResponse<User>> response) {

                if (response.isSuccessful() && response.body() != null) {

                    // Every failing path here, transport failure included, ends in onUpdateFailed
                    // with no message. The other calls instead pass text to onError or onMessage.
                    if (response.body().getCode() == 200 && response.body().getData() != null) {
                        view.onUserSaved(response.body().getData());
                    } else {
                        view.onUpdateFailed();
                    }

                } else {
                    view.onUpdateFailed();
                }

            }

            @Override
            public void handleFailure(Call<ApiResponse<User>> call, Throwable t) {
                view.onUpdateFailed();
            }
        });
    }

    /**
     * Sends the four values as separate arguments, with no stored-profile check. updateProfile
     * takes them as email, phone, name, pass, while this method receives name first.
     */
    @Override
    public void submitNewInfo(String name, String email, String phone, String pass) {
        this.getService().updateProfile(email, phone, name, pass).enqueue(new ApiCallback<ApiResponse<User>>() {
            @Override
            public void handleResponse(Call<ApiResponse<User>> call, Response<ApiResponse<User>> response) {


                if (response.isSuccessful() && response.body() != null) {

                    // Code 200 alone is enough here, so a 200 with null data still calls
                    // onUserUpdated and passes it null.
                    if (response.body().getCode() == 200) {
                        view.onUserUpdated(response.body().getData());
                    } else if (response.body().getCode() == 401) {
                        view.onTokenExpired();
                    } else {
                        view.onError(response.body().getMessage());
                    }

                } else {
                    // A reply that fails the response.isSuccessful() check goes to onMessage here,
                    // where the other calls use onError.
                    view.onMessage(response.message());
                }

            }

            @Override
            public void handleFailure(Call<ApiResponse<User>> call, Throwable t) {
                view.onMessage(t.getMessage());
            }
        });
    }


    @Override
    public void uploadAvatar(File imageFile, MultipartBody.Part file) {
        if (AppController.getInstance().getProfile() == null) {
            view.onTokenExpired();
            return;
        }
        RequestBody id = ApiClient.createPartFromString(AppController.getInstance().getProfile().getUserId());
        RequestBody type = ApiClient.createPartFromString("1");
        Map<String, RequestBody> body = new HashMap<>();
        body.put("id", id);
        body.put("type", type);


        this.getService().uploadAvatar(file, body).enqueue(new ApiCallback<ApiResponse<String>>() {
            @Override
            public void handleResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {

                if (response.isSuccessful() && response.body() != null) {

                    // Success needs code 200 and a non-null string in data. A 200 with no data
                    // goes to onError.
                    if (response.body().getCode() == 200 && response.body().getData() != null) {
                        view.onProfileUpdated();
                    } else if (response.body().getCode() == 401) {
                        view.onTokenExpired();
                    } else {
                        view.onError(response.body().getMessage());
                    }

                } else {
                    view.onError(response.message());
                }

            }

            @Override
            public void handleFailure(Call<ApiResponse<String>> call, Throwable t) {
                view.onMessage(t.getMessage());
            }
        });
    }
}
