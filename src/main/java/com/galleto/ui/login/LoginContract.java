package com.galleto.ui.login;

import app.learning.User;

import com.galleto.ui.base.BaseView;
import com.galleto.ui.base.ContextView;
import com.galleto.ui.base.LifecycleView;

/**
 * Defines three roles of the login feature: the screen, the presenter between the screen and the
 * network, and the remote source that sends requests and reports back to the presenter. Error,
 * message and loading callbacks come from the extended base interfaces.
 */
public interface LoginContract {
    interface LoginView extends ContextView {
        void onLoginSuccess(User user);
        void onLoginSaved(User user);
        void onLoginDone();
    }

    interface LoginPresenter extends LifecycleView ,BaseView{
        void login(String username, String password);

        void onLoginSuccess(User user);

        void dismissLoading();

        void loginWithCaptcha(String captchaToken, String email, String password);
    }

    interface LoginRemoteSource {
        /**
         * Every call in LoginPresenterImpl and LoginRemoteSourceImpl passes 1 as level.
         */
        void login(String username, String password, int level);
        void loginWithCaptcha(String captchaToken, String username, String password);
        void verifyCaptcha(String captchaToken, String username, String password);
    }


}
