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

import m.b_2;
import m.m_2;

/**
 * Remote source for the update screen. It reports each result to the presenter through
 * ProfileView.
 */
public class ProfileRemoteSourceImpl extends PresenterHolder implements ProfileUpdateContract.ProfileRemoteSource {

    ProfileUpdateContract.ProfileView view;

    public ProfileRemoteSourceImpl(ProfileUpdateContract.ProfileView view) {
        this.view = view;
    }


    @Override
    public ApiService createPresenter() {
        return ApiClient.getService();
    }

    @Override
    public void submitInfoChange(String name, String email, String phone, String pass) {
        User user = AppController.getInstance().getProfile();

        // Without a stored profile nothing is sent, and the presenter gets onComplete2, the same
        // callback as a 401 reply.
        if(user == null){
            view.onComplete2();
            return;
        }

        // Phone, email and id come from the stored profile; only name and password are taken from the caller
        Map<String, RequestBody> params = new HashMap<>();

        params.put("phone", ApiClient.createPartFromString(user.getPhone()));
        // "type" is always the text "1", matching uploadAvatar and the getProfile call.
        params.put("type", ApiClient.createPartFromString(String.valueOf(1)));
        params.put("email", ApiClient.createPartFromString(user.getEmail()));
        params.put("id", ApiClient.createPartFromString(user.getUserId()));
        params.put("name", ApiClient.createPartFromString(name));
        params.put("password", ApiClient.createPartFromString(pass));
        this.getPresenter().updateInfo(params).a(new ApiCallback<ApiResponse>() {
            @Override
            public void handleResponse(b_2<ApiResponse> call, m_2<ApiResponse> response) {

                // The reply counts only when response.e() holds and response.a() is non-null;
                // otherwise the response.f() text goes to onError.
                if (response.e() && response.a() != null) {

                    // A 200 code with null data falls through to onError, not onProfileUpdated.
                    if (response.a().getCode() == 200 && response.a().getData() != null) {
                        view.onProfileUpdated();
                    } else if (response.a().getCode() == 401) {
                        view.onComplete2();
                    } else {
                        view.onError(response.a().getMessage());
                    }

                } else {
                    view.onError(response.f());
                }

            }

            // Transport failures go to onMessage, not onError. The throwable's message may be
            // null.
            @Override
            public void handleFailure(b_2<ApiResponse> call, Throwable t) {
                view.onMessage(t.getMessage());
            }
        });
    }

    @Override
    public void fetchProfile(String profileJson) {

        // The cached profile JSON is only used to obtain the user id for the request
        User us = new Gson().fromJson(profileJson, User.class);

        // Gson returns null for null or empty input, which ends here with onLoadFailed and no
        // request. Malformed JSON throws before this check.
        if(us == null){
            view.onLoadFailed();
            return;
        }

        // Every failing path ends in onLoadFailed, which the presenter turns into onComplete2.
        this.getPresenter().getProfile(us.getUserId(), 1).a(new ApiCallback<ApiResponse<User>>() {
            @Override
            public void handleResponse(b_2<ApiResponse<User>> call, m_2<ApiResponse<User>> response) {

                if (response.e() && response.a() != null) {

                    if (response.a().getCode() == 200 && response.a().getData() != null) {
                        view.showProfile(response.a().getData());
                    } else {
                        view.onLoadFailed();
                    }

                } else {
                    view.onLoadFailed();
                }

            }

            @Override
            public void handleFailure(b_2<ApiResponse<User>> call, Throwable t) {
                view.onLoadFailed();
            }
        });
    }

    @Override
    public void submitNewInfo(String email, String phone, String name, String pass) {
        this.getPresenter().updateProfile(email, phone, name, pass).a(new ApiCallback<ApiResponse<User>>() {
            @Override
            public void handleResponse(b_2<ApiResponse<User>> call, m_2<ApiResponse<User>> response) {


                if (response.e() && response.a() != null) {

                    // Code 200 alone is enough here. Null data would still reach
                    // onProfileSubmitted, which stores it as the profile.
                    if (response.a().getCode() == 200) {
                        view.onProfileSubmitted(response.a().getData());
                    } else if (response.a().getCode() == 401) {
                        view.onComplete2();
                    } else {
                        view.onError(response.a().getMessage());
                    }

                } else {
                    // A reply that fails the response.e() check goes to onMessage here, where the
                    // other calls use onError.
                    view.onMessage(response.f());
                }

            }

            @Override
            public void handleFailure(b_2<ApiResponse<User>> call, Throwable t) {
                view.onMessage(t.getMessage());
            }
        });
    }


    @Override
    public void uploadAvatar(File imageFile, MultipartBody.Part file) {
        // The id comes from the stored profile. Only "id" and "type" travel beside the ready-built
        // file part.
        if (AppController.getInstance().getProfile() == null) {
            view.onComplete2();
            return;
        }
        RequestBody id = ApiClient.createPartFromString(AppController.getInstance().getProfile().getUserId());
        RequestBody type = ApiClient.createPartFromString("1");
        Map<String, RequestBody> body = new HashMap<>();
        body.put("id", id);
        body.put("type", type);


        this.getPresenter().uploadAvatar(file, body).a(new ApiCallback<ApiResponse<String>>() {
            @Override
            public void handleResponse(b_2<ApiResponse<String>> call, m_2<ApiResponse<String>> response) {

                if (response.e() && response.a() != null) {

                    if (response.a().getCode() == 200 && response.a().getData() != null) {
                        view.onImageUploaded();
                    } else if (response.a().getCode() == 401) {
                        view.onComplete2();
                    } else {
                        view.onError(response.a().getMessage());
                    }

                } else {
                    view.onError(response.f());
                }

            }

            @Override
            public void handleFailure(b_2<ApiResponse<String>> call, Throwable t) {
                view.onMessage(t.getMessage());
            }
        });
    }
}
