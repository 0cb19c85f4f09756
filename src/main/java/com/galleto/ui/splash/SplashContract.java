/*
 * Links the splash parts: the view adds navigateToMain to ContextView, the presenter starts the
 * check and receives the model's result, and the model takes the stored profile as raw JSON text.
 */
package com.galleto.ui.splash;

import app.learning.User;

import com.galleto.ui.base.ContextView;
import com.galleto.ui.base.LifecycleView;

/**
 * Splash screen: the presenter restores the stored session; the model fetches its user.
 */
public interface SplashContract {

    interface SplashView extends ContextView {
        void navigateToMain();
    }

    /**
     * Also the model's callback target: onSessionFailed reports no usable session, onSessionLoaded
     * the fetched user.
     */
    interface SplashPresenter extends LifecycleView {
        /**
         * SplashActivity calls this from initData.
         */
        void start();

        void onSessionFailed();

        void onSessionLoaded(User user);
    }

    /**
     * fetchUser takes the stored profile JSON and fetches that user by id.
     */
    interface SplashModel {
        void fetchUser(String profileJson);
    }
}
