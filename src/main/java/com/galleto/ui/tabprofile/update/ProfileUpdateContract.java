/*
 * Declares the update screen's three roles: the screen, its presenter and the remote source that
 * sends requests. The source reports to a ProfileView, which the presenter extends, so replies
 * pass from source to presenter to screen.
 */
package com.galleto.ui.tabprofile.update;

import app.learning.User;

import com.galleto.ui.base.BaseView;
import com.galleto.ui.base.ContextView;
import com.galleto.ui.base.LifecycleView;

import okhttp3.MultipartBody;

import java.io.File;

public interface ProfileUpdateContract {


    interface ProfileView extends BaseView {


        void showProfile(User user);

        void onProfileSubmitted(User user);


        void onImageUploaded();


        void onProfileUpdated();

        void onLoadFailed();

    }

    interface ProfileUpdatePresenter extends LifecycleView,ProfileView  {

        void uploadAvatar(File imageFile);

        void submitProfile(String name, String email, String phone, String password);

        void updateProfile(String email, String phone, String name, String pass);

        void loadSavedProfile();


    }

    interface ProfileRemoteSource {


        void fetchProfile(String profileJson);

        /**
         * Takes email first, while submitInfoChange takes name first; callers must keep each
         * order.
         */
        void submitNewInfo(String email, String phone, String name, String pass);

        void uploadAvatar(File imageFile, MultipartBody.Part file);

        void submitInfoChange(String name, String email, String phone, String pass);
    }


    /**
     * These callbacks carry no user; the presenter stores it in AppController before calling them.
     */
    interface ProfileUpdateView extends ContextView {


        void onImageUploaded();


        void onProfileUpdated();

        void onProfileSaved();

        void onProfileSubmitted();


    }


}
