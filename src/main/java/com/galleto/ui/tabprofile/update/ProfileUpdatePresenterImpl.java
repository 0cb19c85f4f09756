/*
 * Drives the profile-update screen: each user action shows loading and hands off to a
 * ProfileRemoteSourceImpl built with this presenter as its reply target. Each reply callback hides
 * loading and forwards to the screen, first storing any returned user in AppController.
 * onDestroyView clears the screen reference, after which reply callbacks return early. The request
 * methods use that reference unchecked and must run only while the screen is attached.
 */
package com.galleto.ui.tabprofile.update;

import android.net.Uri;

import app.learning.User;
import app.learning.network.api.ApiClient;
import app.learning.util.CryptoUtil;

import com.galleto.application.AppController;

import java.io.File;

public class ProfileUpdatePresenterImpl implements ProfileUpdateContract.ProfileUpdatePresenter {


    ProfileUpdateContract.ProfileUpdateView view;

    ProfileUpdateContract.ProfileRemoteSource remoteSource;


    public ProfileUpdatePresenterImpl(ProfileUpdateContract.ProfileUpdateView view) {
        this.view = view;

        // Passing this makes the presenter the receiver of every reply the source produces.
        this.remoteSource = new ProfileRemoteSourceImpl(this);

    }


    @Override
    public void submitProfile(String name, String email, String phone, String password) {
        this.view.showLoading();

        // Reorders the arguments to email, phone, name, password to fit submitNewInfo.
        this.remoteSource.submitNewInfo(email, phone, name, password);
    }

    @Override
    public void onProfileSubmitted(User user) {

        if (view == null) {
            return;
        }
        this.view.hideLoading();

        // The returned user replaces the app-wide profile before the screen hears of it.
        AppController.getInstance().setProfile(user);

        this.view.onProfileSubmitted();

    }


    @Override
    public void loadSavedProfile() {
        this.view.showLoading();
        // The cached profile is stored in preferences and decoded before use
        String decrypted = CryptoUtil.getInstance().decrypt(AppController.getInstance().getPreferences().getString("profile", null));

        // An empty decrypted string stops here with the message "not found", and no request is
        // sent.
        if (decrypted.isEmpty()) {
            this.view.hideLoading();
            this.view.onError("not found");
            return;
        }

        this.view.showLoading();

        this.remoteSource.fetchProfile(decrypted);
    }


    @Override
    public void onImageUploaded() {


        if (view == null) {
            return;
        }
        this.view.hideLoading();

        this.view.onImageUploaded();

    }

    @Override
    public void onProfileUpdated() {

        if (view == null) {
            return;
        }
        this.view.hideLoading();

        this.view.onProfileUpdated();
    }

    @Override
    public void onLoadFailed() {
        if (view == null) {
            return;
        }
        this.view.hideLoading();

        // A failed load reaches the screen as onTokenExpired, the same as a 401 reply.
        this.view.onTokenExpired();
    }

    @Override
    public void updateProfile(String email, String phone, String name, String pass) {
        this.view.showLoading();

        // Passes name first, as submitInfoChange expects. Email and phone go along, but the source
        // sends the stored profile's values instead.
        remoteSource.submitInfoChange(name, email, phone, pass);
    }

    @Override
    public void onDestroyView() {
        // From here on, reply callbacks are dropped. Request methods must not be called after
        // this, since they use view without a check.
        this.view = null;
    }

    @Override
    public void onError(String error) {
        if (view == null) {
            return;
        }
        this.view.hideLoading();

        this.view.onError(error);
    }


    @Override
    public void uploadAvatar(File imageFile) {

        this.view.showLoading();

        // Wraps the file as a multipart part named "img", built from its file Uri.
        remoteSource.uploadAvatar(imageFile, ApiClient.createFilePart("img", Uri.fromFile(imageFile)));
    }

    @Override
    public void showProfile(User user) {

        if (view == null) {
            return;
        }
        this.view.hideLoading();

        AppController.getInstance().setProfile(user);

        this.view.onProfileSaved();
    }

    @Override
    public void onTokenExpired() {
        if (view == null) {
            return;
        }
        this.view.hideLoading();

        this.view.onTokenExpired();
    }

    @Override
    public void onMessage(String message) {
        if (view == null) {
            return;
        }
        this.view.hideLoading();

        this.view.onMessage(message);
    }
}
