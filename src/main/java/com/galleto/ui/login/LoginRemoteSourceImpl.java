package com.galleto.ui.login;

import app.learning.User;
import app.learning.network.api.ApiCallback;
import app.learning.network.api.ApiClient;
import app.learning.network.api.ApiResponse;
import app.learning.network.api.ApiService;

import com.galleto.ui.base.PresenterHolder;

import m.b_2;
import m.m_2;

/**
 * Calls the API and reports each request to the presenter once: success, body code 401, another
 * error, or a transport failure.
 */
public class LoginRemoteSourceImpl extends PresenterHolder implements LoginContract.LoginRemoteSource {
    LoginContract.LoginPresenter presenter6;

    public LoginRemoteSourceImpl(LoginContract.LoginPresenter presenter) {
        this.presenter6 = presenter;
    }

    @Override
    public void login(String username, String password, int level) {
        getPresenter().login(username, password, level).a(new ApiCallback<ApiResponse<User>>() {
            @Override
            public void handleResponse(b_2<ApiResponse<User>> call, m_2<ApiResponse<User>> response) {
                if (response.e() && response.a() != null) {
                    // Code 200 without data falls through to onError with the body's message.
                    if (response.a().getCode() == 200 && response.a().getData() != null) {
                        presenter6.onLoginSuccess(response.a().getData());
                    } else if (response.a().getCode() == 401) {
                        // A body code of 401 goes to onComplete2 rather than onError.
                        presenter6.onComplete2();
                    } else
                        presenter6.onError(response.a().getMessage());
                } else {
                    presenter6.onError(response.f());
                }
            }

            @Override
            public void handleFailure(b_2<ApiResponse<User>> call, Throwable t) {
                // Transport failures go to onMessage. LoginActivity shows these as a generic error
                // dialog.
                presenter6.onMessage(t.getMessage());
            }
        });
    }

    @Override
    public void loginWithCaptcha(String captchaToken, String email, String password) {
        // This takes two requests. The token is verified first, and only a 200 answer starts the
        // normal login with level 1. The loading dialog stays up across both.
        getPresenter().verifyCaptcha(captchaToken).a(new ApiCallback<ApiResponse>() {
            @Override
            public void handleResponse(b_2<ApiResponse> call, m_2<ApiResponse> response) {
                if (response.e() && response.a() != null) {
                    // Here a 200 needs no data, unlike in login.
                    if (response.a().getCode() == 200)
                        login(email, password, 1);
                    else if (response.a().getCode() == 401) {
                        presenter6.onComplete2();
                    } else
                        presenter6.onError(response.a().getMessage());
                } else {
                    presenter6.onError(response.f());
                }
            }

            @Override
            public void handleFailure(b_2<ApiResponse> call, Throwable t) {
                presenter6.onMessage(t.getMessage());
            }
        });
    }

    @Override
    public void verifyCaptcha(String captchaToken, String username, String password) {

    }

    @Override
    public ApiService createPresenter() {
        return ApiClient.getService();
    }
}
