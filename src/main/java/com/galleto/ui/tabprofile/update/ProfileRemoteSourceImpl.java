/*
 * Sends the profile-update screen's requests and reports each reply to a
 * ProfileUpdateContract.ProfileView, which here is the presenter that built this object. Each
 * method enqueues one request through the inherited getService() and returns at once. Later,
 * handleResponse or handleFailure chooses a single view callback. Replies with HTTP success and a
 * body are judged by the body's code: 200 is success and 401 means an expired session, while other
 * codes carry the body's message to onError. Requests that need the current user's id read it from
 * AppController's stored profile.
 */
package com.galleto.ui.tabprofile.update;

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
 * Remote source for the update screen. It keeps no state besides the view, so each enqueued
 * request answers on its own.
 */
public class ProfileRemoteSourceImpl extends PresenterHolder implements ProfileUpdateContract.ProfileRemoteSource {

    /**
     * Receiver of all outcomes. The presenter passes itself here and drops replies once its screen
     * is gone, so this class needs no null check of its own.
     */
    ProfileUpdateContract.ProfileView view;

    public ProfileRemoteSourceImpl(ProfileUpdateContract.ProfileView view) {
        this.view = view;
    }


    /**
     * Returns ApiClient's shared service; the request methods send through the inherited
     * getService().
     */
    @Override
    public ApiService createService() {
        return ApiClient.getService();
    }

    @Override
    public void submitInfoChange(String name, String email, String phone, String pass) {
        User user = AppController.getInstance().getProfile();

        // Without a stored profile nothing is sent, and the presenter gets onTokenExpired, the same
        // callback as a 401 reply.
        if(user == null){
            view.onTokenExpired();
            return;
        }

        // Phone, email and id come from the stored profile; only name and password are taken from the caller
        Map<String, RequestBody> params = new HashMap<>();

        params.put("phone", ApiClient.createPartFromString(user.getPhone()));
        // String.valueOf(1) gives "1", matching the type part that uploadAvatar sends.
        params.put("type", ApiClient.createPartFromString(String.valueOf(1)));
        params.put("email", ApiClient.createPartFromString(user.getEmail()));
        params.put("id", ApiClient.createPartFromString(user.getUserId()));
        params.put("name", ApiClient.createPartFromString(name));
        params.put("password", ApiClient.createPartFromString(pass));
        this.getService().updateInfo(params).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void handleResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                // The reply counts only when response.isSuccessful() holds and response.body() is
                // non-null; otherwise the response.message() text goes to onError.
                if (response.isSuccessful() && response.body() != null) {

                    // A 200 with null data is not treated as success. It falls through to onError
                    // with the body's message.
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
            public void handleFailure(Call<ApiResponse> call, Throwable t) {
                // A call with no HTTP reply, such as a network error, reports its text through
                // onMessage rather than onError.
                view.onMessage(t.getMessage());
            }
        });
    }

    /**
     * Gson returns null for a null or empty string, so that case reaches onLoadFailed without a
     * request. Malformed JSON makes fromJson throw, and nothing here catches it.
     */
    @Override
    public void fetchProfile(String profileJson) {

        // The cached profile JSON is only used to obtain the user id for the request
        User user = new Gson().fromJson(profileJson, User.class);

        if(user == null){
            view.onLoadFailed();
            return;
        }

        // Every failing path ends in onLoadFailed, which the presenter turns into onTokenExpired.
        this.getService().getProfile(user.getUserId(), 1).enqueue(new ApiCallback<ApiResponse<User>>() {
            @Override
            public void handleResponse(Call<ApiResponse<User>> call, Response<ApiResponse<User>> response) {

                if (response.isSuccessful() && response.body() != null) {

                    if (response.body().getCode() == 200 && response.body().getData() != null) {
                        // The fetched user goes to showProfile, where the presenter stores it as
                        // the app-wide profile.
                        view.showProfile(response.body().getData());
                    } else {
                        view.onLoadFailed();
                    }

                } else {
                    view.onLoadFailed();
                }

            }

            @Override
            public void handleFailure(Call<ApiResponse<User>> call, Throwable t) {
                view.onLoadFailed();
            }
        });
    }

    @Override
    public void submitNewInfo(String email, String phone, String name, String pass) {
        this.getService().updateProfile(email, phone, name, pass).enqueue(new ApiCallback<ApiResponse<User>>() {
            @Override
            public void handleResponse(Call<ApiResponse<User>> call, Response<ApiResponse<User>> response) {


                if (response.isSuccessful() && response.body() != null) {

                    // Code 200 alone counts as success. A 200 with null data therefore passes null
                    // to onProfileSubmitted, which the presenter then stores with setProfile.
                    if (response.body().getCode() == 200) {
                        view.onProfileSubmitted(response.body().getData());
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

                    // Success needs code 200 and non-null data. Any other code except 401 ends in
                    // onError with the body's message.
                    if (response.body().getCode() == 200 && response.body().getData() != null) {
                        view.onImageUploaded();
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
