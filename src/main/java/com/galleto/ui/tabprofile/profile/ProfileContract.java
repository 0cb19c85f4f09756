/*
 * Declares the profile screen's contract. ProfileScreenView is implemented by the activity and
 * receives results. ProfileEditPresenter takes user actions and also, through ProfileUpdateView,
 * the model's callbacks. ProfileModel performs the requests, one method per presenter action, and
 * a finished request comes back as a ProfileUpdateView method.
 */
package com.galleto.ui.tabprofile.profile;

import app.learning.User;

import com.galleto.ui.base.BaseView;
import com.galleto.ui.base.ContextView;
import com.galleto.ui.base.LifecycleView;

import okhttp3.MultipartBody;

import java.io.File;

public interface ProfileContract {

    interface ProfileEditPresenter extends LifecycleView, ProfileUpdateView {
        void uploadAvatar(File imageFile);
        void submitNewInfo(String username, String email, String phone,String password);
        void submitInfoChange(String displayName, String email, String phone,String password);
        void loadProfile();
        void logout();
    }

    interface ProfileModel {
        /**
         * Takes both the file and a multipart part built from it; the presenter builds that part
         * under the name "img".
         */
        void uploadAvatar(File imageFile, MultipartBody.Part file);
        void fetchProfile(String profileJson);
        void submitNewInfo(String username, String email,String phone,String password);
        void submitInfoChange(String displayName, String email,String phone,String password);
        void logoutUser();
    }

    interface ProfileUpdateView extends BaseView {
        void onUserSaved(User user);
        void onUserUpdated(User user);
        void onProfileUpdated();
        void onInfoUpdated();
        void onUpdateFailed();
        void onLogoutRequested();
    }

    public interface ProfileScreenView extends ContextView {

        void onProfileUpdated();
        void onInfoUpdated();
        void bindUserInfo();
        void navigateToMain();
        void logout();

    }


}
