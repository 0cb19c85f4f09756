/*
 * Drives the splash screen: start reads the encrypted "profile" preference and decrypts it. If
 * that yields a string, it shows loading and hands the string to the model, which reports back
 * through onSessionLoaded or onSessionFailed. A loaded user is stored in AppController before the
 * view navigates to main. onSessionFailed, onError, onMessage and onTokenExpired all hide loading
 * and show the same "not found" text, whatever message is passed in. Callbacks return early once
 * onDestroyView has cleared the view.
 */
package com.galleto.ui.splash;

import app.learning.User;
import app.learning.util.CryptoUtil;

import com.galleto.application.AppController;

public class SplashPresenterImpl implements SplashContract.SplashPresenter {
    SplashContract.SplashView view;
    SplashContract.SplashModel model;

    public SplashPresenterImpl(SplashContract.SplashView view) {
        this.view = view;
        model = new SplashModelImpl(this);
    }

    @Override
    public void onSessionFailed() {
        if (this.view == null) return;

        this.view.hideLoading();
        this.view.onError("not found");
    }

    @Override
    public void onDestroyView() {
        view = null;
    }

    @Override
    public void onError(String message) {
        if (this.view == null) return;

        this.view.hideLoading();
        this.view.onError("not found");
    }

    @Override
    public void onMessage(String message) {
        if (this.view == null) return;

        this.view.hideLoading();
        this.view.onError("not found");

    }

    @Override
    public void onTokenExpired() {
        if (this.view == null) return;

        this.view.hideLoading();
        this.view.onError("not found");

    }

    @Override
    public void onSessionLoaded(User user) {
        if (this.view == null) return;

        this.view.hideLoading();
        AppController.getInstance().setProfile(user);
        this.view.navigateToMain();
    }

    @Override
    public void start() {
        String profileJson = CryptoUtil.getInstance().decrypt(AppController.getInstance().getPreferences().getString("profile", null));

        // A null decryption result skips both the model and the loading indicator.
        if(profileJson == null){
            this.view.onError("not found");
            return;
        }

        this.view.showLoading();
        this.model.fetchUser(profileJson);
    }
}
