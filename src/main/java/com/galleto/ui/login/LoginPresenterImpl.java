package com.galleto.ui.login;

import app.learning.User;

import com.galleto.application.AppController;
import com.galleto.ui.base.BaseView;

/**
 * Sits between LoginActivity and LoginRemoteSourceImpl. It checks that both inputs are non-empty,
 * shows the loading dialog and starts the request. Later it receives the remote source's
 * callbacks, hiding the loading dialog before passing each one to the view. onDestroyView sets
 * view to null, and each callback checks for that, so replies that arrive after the screen closes
 * are ignored.
 */
public class LoginPresenterImpl implements LoginContract.LoginPresenter,BaseView {
    LoginContract.LoginView view;

    LoginContract.LoginRemoteSource remoteSource;


    public LoginPresenterImpl(LoginContract.LoginView view) {
        this.view = view;
        // The remote source gets this presenter as its callback target, so every network result is
        // routed back through this object.
        this.remoteSource = new LoginRemoteSourceImpl(this);

    }

    @Override
    public void onMessage(String message) {
        if (view == null) return;
        view.hideLoading();
        view.onMessage(message);
    }

    @Override
    public void login(String username, String password) {
        // Only an empty string is rejected; a value made only of spaces passes and is sent as it
        // is.
        if (username.isEmpty()) {
            view.onError("Vui lòng nhập email hoặc số điện thoại");
            return;
        }
        if (password.isEmpty()) {
            view.onError("Vui lòng nhập Password");
            return;
        }
        view.showLoading();
        remoteSource.login(username, password, 1);
    }

    @Override
    public void onLoginSuccess(User user) {
        if (view == null) return;
        view.hideLoading();
        // The profile is stored app-wide before the view is told, so it is in place by the time
        // MainActivity starts.
        AppController.getInstance().setProfile(user);
        view.onLoginSuccess(user);
    }

    @Override
    public void onDestroyView() {
        view = null;
    }

    @Override
    public void onError(String message) {
        if (view == null) return;
        view.hideLoading();
        view.onError(message);
    }

    @Override
    public void dismissLoading() {
        if (view == null) return;
        view.hideLoading();
    }

    @Override
    public void onTokenExpired() {
        if (view == null) return;
        view.hideLoading();
        view.onTokenExpired();
    }

    @Override
    public void loginWithCaptcha(String captchaToken, String email, String password) {
        if (view == null)
            return;
        if (email.isEmpty()) {
            view.onError("Vui lòng nhập email hoặc số điện thoại");
            return;
        }
        if (password.isEmpty()) {
            view.onError("Vui lòng nhập Password");
        } else {
            // The loading dialog stays visible across both the captcha check and the login request
            // that follows it.
            view.showLoading();
            remoteSource.loginWithCaptcha(captchaToken, email, password);
        }
    }
}
