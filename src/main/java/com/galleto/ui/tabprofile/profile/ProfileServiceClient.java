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

import m.b_2;
import m.m_2;

/**
 * Profile-tab model that reports every request outcome to the held view instead of returning it.
 */
public class ProfileServiceClient extends PresenterHolder implements ProfileContract.ProfileModel {

    ProfileContract.ProfileUpdateView view;

    public ProfileServiceClient(ProfileContract.ProfileUpdateView view) {
        this.view = view;
    }

    @Override
    public ApiService createPresenter() {
        return ApiClient.getService();
    }

    @Override
    public void submitInfoChange(String name, String email, String phone, String pass) {
        User user = AppController.getInstance().getProfile();

        // Without a stored profile nothing is sent, and the view gets onComplete2, the same
        // callback as a 401 reply.
        if(user == null){
            view.onComplete2();
            return;
        }

        // Phone, email and id come from the stored profile; only name and password are taken from the caller
        Map<String, RequestBody> params = new HashMap<>();

        params.put("phone", ApiClient.createPartFromString(user.getPhone()));
        // "type" is always the text "1", the same value uploadAvatar and the getProfile call send.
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

                    // A 200 code with null data is not success here and falls through to onError
                    // with the server message.
                    if (response.a().getCode() == 200 && response.a().getData() != null) {
                        view.onInfoUpdated();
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
    public void logoutUser() {
        // Only code 200 counts here, and data is not checked; a 401 gets no separate branch and
        // goes to onError like any other code. With no stored profile nothing is sent.
        if (AppController.getInstance().getProfile() == null) {
            view.onComplete2();
            return;
        }
        this.getPresenter().logout(AppController.getInstance().getProfile().getUserId()).a(new ApiCallback<ApiResponse>() {

            @Override
            public void handleResponse(b_2<ApiResponse> call, m_2<ApiResponse> response) {

                if (response.e() && response.a() != null) {

                    if (response.a().getCode() == 200) {
                        view.onLogoutRequested();
                    } else {
                        view.onError(response.a().getMessage());
                    }

                } else {
                    view.onError(response.f());
                }

            }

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


        // Gson returns null for null or empty input, so that case ends here with onUpdateFailed
        // and no request. Malformed JSON throws before this check.
        if(us == null){
            view.onUpdateFailed();
            return;
        }

        // Every failing path, including transport failure, collapses to onUpdateFailed, so no
        // server message reaches the view.
        this.getPresenter().getProfile(us.getUserId(), 1).a(new ApiCallback<ApiResponse<User>>() {
            @Override
            public void handleResponse(b_2<ApiResponse<User>> call, m_2<ApiResponse<User>> response) {

                if (response.e() && response.a() != null) {

                    if (response.a().getCode() == 200 && response.a().getData() != null) {
                        view.onUserSaved(response.a().getData());
                    } else {
                        view.onUpdateFailed();
                    }

                } else {
                    view.onUpdateFailed();
                }

            }

            @Override
            public void handleFailure(b_2<ApiResponse<User>> call, Throwable t) {
                view.onUpdateFailed();
            }
        });
    }

    @Override
    public void submitNewInfo(String name, String email, String phone, String pass) {
        this.getPresenter().updateProfile(email, phone, name, pass).a(new ApiCallback<ApiResponse<User>>() {
            @Override
            public void handleResponse(b_2<ApiResponse<User>> call, m_2<ApiResponse<User>> response) {


                if (response.e() && response.a() != null) {

                    // Unlike the other calls, code 200 alone is enough here, so null data is
                    // passed on to onUserUpdated.
                    if (response.a().getCode() == 200) {
                        view.onUserUpdated(response.a().getData());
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
        // The file part arrives ready-built; this method only adds the "id" and "type" text fields
        // that travel beside it.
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

            @Override
            public void handleFailure(b_2<ApiResponse<String>> call, Throwable t) {
                view.onMessage(t.getMessage());
            }
        });
    }
}
