package com.galleto.ui.login;

import app.learning.User;
import app.learning.network.api.ApiCallback;
import app.learning.network.api.ApiClient;
import app.learning.network.api.ApiResponse;
import app.learning.network.api.ApiService;

import com.galleto.ui.base.PresenterHolder;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sends the login requests through Retrofit and turns each reply into one presenter callback. A
 * plain login is a single asynchronous call. The captcha path first verifies the token and, only
 * when that succeeds, makes the same login call. Replies are sorted first by HTTP success and then
 * by the code field in the body, and transport failures go to onMessage.
 */
public class LoginRemoteSourceImpl extends PresenterHolder implements LoginContract.LoginRemoteSource {
    LoginContract.LoginPresenter presenter;

    public LoginRemoteSourceImpl(LoginContract.LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void login(String username, String password, int level) {
        getService().login(username, password, level).enqueue(new ApiCallback<ApiResponse<User>>() {
            @Override
            public void handleResponse(Call<ApiResponse<User>> call, Response<ApiResponse<User>> response) {
                // For a 2xx reply with a body, the body's code decides the outcome. For example,
                // code 200 with null data misses the first branch and reaches onError with the
                // body's message. A non-2xx reply or an empty body uses the HTTP reason phrase
                // from response.message().
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 200 && response.body().getData() != null) {
                        presenter.onLoginSuccess(response.body().getData());
                    } else if (response.body().getCode() == 401) {
                        // A body code of 401 goes to onTokenExpired rather than onError.
                        presenter.onTokenExpired();
                    } else
                        presenter.onError(response.body().getMessage());
                } else {
                    presenter.onError(response.message());
                }
            }

            @Override
            public void handleFailure(Call<ApiResponse<User>> call, Throwable t) {
                // Connection errors and timeouts come here, and the activity then shows a generic
                // error instead of this text.
                presenter.onMessage(t.getMessage());
            }
        });
    }

    @Override
    public void loginWithCaptcha(String captchaToken, String email, String password) {
        // The token is checked on its own request, and the username and password are sent only
        // after that check returns code 200.
        getService().verifyCaptcha(captchaToken).enqueue(new ApiCallback<ApiResponse>() {
            @Override
            public void handleResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Code 200 leads straight into login with level 1, and that call's callbacks
                    // end the flow.
                    if (response.body().getCode() == 200)
                        login(email, password, 1);
                    else if (response.body().getCode() == 401) {
                        presenter.onTokenExpired();
                    } else
                        presenter.onError(response.body().getMessage());
                } else {
                    presenter.onError(response.message());
                }
            }

            @Override
            public void handleFailure(Call<ApiResponse> call, Throwable t) {
                presenter.onMessage(t.getMessage());
            }
        });
    }

    @Override
    public void verifyCaptcha(String captchaToken, String username, String password) {

    }

    @Override
    public ApiService createService() {
        return ApiClient.getService();
    }
}
