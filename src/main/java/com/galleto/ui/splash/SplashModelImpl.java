/*
 * Restores a saved session for the splash screen: the stored profile JSON is parsed into a User,
 * whose id is sent to the profile endpoint, and the outcome goes back to the presenter given at
 * construction. Success needs an HTTP-successful response with a body whose code is 200 and whose
 * data is non-null; that user reaches onSessionLoaded two seconds later. Every other outcome, a
 * network failure included, calls onSessionFailed.
 */
package com.galleto.ui.splash;

import android.os.Handler;

import com.google.gson.Gson;
import com.galleto.ui.base.PresenterHolder;

import app.learning.User;
import app.learning.network.api.ApiCallback;
import app.learning.network.api.ApiClient;
import app.learning.network.api.ApiResponse;
import app.learning.network.api.ApiService;

import retrofit2.Call;
import retrofit2.Response;

public class SplashModelImpl extends PresenterHolder implements SplashContract.SplashModel {
    SplashContract.SplashPresenter presenter;

    public SplashModelImpl(SplashContract.SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ApiService createService() {
        return ApiClient.getService();
    }

    @Override
    public void fetchUser(String profileJson) {
          // A null parse result takes the onSessionFailed error path without a network call.
          User model = new Gson().fromJson(profileJson, User.class);
          if(model == null){
            this.presenter.onSessionFailed();
            return;
        }
        // enqueue makes the request asynchronous, so fetchUser returns at once and the result
        // reaches the presenter only through the callback below.
        getService().getProfile(model.getUserId(), 1).enqueue(new ApiCallback<ApiResponse<User>>() {
            @Override
            public void handleResponse(Call<ApiResponse<User>> call, Response<ApiResponse<User>> response) {
                // A non-2xx status or a missing body fails here, before getCode() is read on a
                // body that could be null.
                if(!response.isSuccessful() || response.body() == null){
                    SplashModelImpl.this.presenter.onSessionFailed();
                    return;
                }
                if(response.body().getCode() == 200) {
                    if ( response.body().getData() != null) {
                        // Hand the loaded user over after a two second delay
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                presenter.onSessionLoaded((User) response.body().getData());
                            }
                        }, 2000);
                    } else {
                        presenter.onSessionFailed();
                    }
                } else {
                    presenter.onSessionFailed();
                }
            }

            @Override
            public void handleFailure(Call<ApiResponse<User>> call, Throwable t) {
                presenter.onSessionFailed();
            }
        });
    }
}
