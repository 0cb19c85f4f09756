/*
 * Mediates between the profile activity and a ProfileServiceClient built with this presenter as
 * its callback target. Action methods show loading and forward to the model. loadProfile first
 * reads and decrypts the "profile" preference and reports "not found" when the result is empty.
 * Model callbacks hide loading and pass the outcome on: onUserSaved stores the user and rebinds
 * the screen, onUserUpdated stores it and navigates to main, and the rest forward messages or
 * errors. After onDestroyView every callback is dropped.
 */
package com.galleto.ui.tabprofile.profile;

import android.net.Uri;

import app.learning.User;
import app.learning.network.api.ApiClient;
import app.learning.util.CryptoUtil;

import com.galleto.application.AppController;

import java.io.File;

public class ProfilePresenterImpl implements ProfileContract.ProfileEditPresenter {
    ProfileContract.ProfileScreenView view;
    ProfileContract.ProfileModel model;

    public ProfilePresenterImpl(ProfileContract.ProfileScreenView view) {
        this.view = view;
        this.model = new ProfileServiceClient(this);
    }

    @Override
    public void uploadAvatar(File imageFile) {
        // Action methods use view without a null check, so they are meant to run only while the
        // view is attached.
        this.view.showLoading();
        this.model.uploadAvatar(imageFile, ApiClient.createFilePart("img", Uri.fromFile(imageFile)));
    }

    @Override
    public void submitNewInfo(String username, String email, String phone, String password) {
        this.view.showLoading();
        this.model.submitNewInfo(username, email, phone, password);

    }

    @Override
    public void onProfileUpdated() {
        // Model callbacks may arrive after onDestroyView, so each one returns early on a null
        // view.
        if (this.view == null) return;

        this.view.hideLoading();
        this.view.onProfileUpdated();
    }

    @Override
    public void onInfoUpdated() {
        if (this.view == null) return;

        this.view.hideLoading();
        this.view.onInfoUpdated();
    }

    @Override
    public void onUpdateFailed() {
        if (this.view == null) return;

        this.view.hideLoading();
        // A failed update is reported as onTokenExpired, which the activity shows as the
        // token-expired dialog.
        this.view.onTokenExpired();
    }

    @Override
    public void logout() {
        this.view.showLoading();
        this.model.logoutUser();
    }

    @Override
    public void onLogoutRequested() {
        if (this.view == null) return;

        this.view.hideLoading();
        this.view.logout();
    }

    @Override
    public void loadProfile() {
        this.view.showLoading();

        String decryptedProfile = CryptoUtil.getInstance().decrypt(AppController.getInstance().getPreferences().getString("profile", null));

        // Only an empty decryption result is treated here as having no saved profile.
        if (decryptedProfile.isEmpty()) {
            this.view.hideLoading();
            this.view.onError("not found");
            return;
        }

        this.view.showLoading();
        this.model.fetchProfile( decryptedProfile);
    }

    @Override
    public void onDestroyView() {
        this.view = null;
    }

    @Override
    public void onError( String message) {
        if (this.view == null) return;

        this.view.hideLoading();
        this.view.onError( message);
    }

    @Override
    public void onUserUpdated(User user) {
        if (this.view == null) return;

        this.view.hideLoading();
        AppController.getInstance().setProfile(user);
        this.view.navigateToMain();
    }

    /**
     * Unlike onUserUpdated, a saved user keeps this screen open and just refreshes the shown
     * fields.
     */
    @Override
    public void onUserSaved(User user) {
        if (this.view == null) return;

        this.view.hideLoading();
        AppController.getInstance().setProfile(user);
        this.view.bindUserInfo();
    }

    @Override
    public void submitInfoChange(String displayName, String email, String phone, String password) {
        this.view.showLoading();
        this.model.submitInfoChange(displayName, email, phone, password);

    }

    @Override
    public void onMessage(String message) {
        if (this.view == null) return;

        this.view.hideLoading();
        this.view.onMessage(message);
    }

    @Override
    public void onTokenExpired() {
        if (this.view == null) return;

        this.view.hideLoading();
        this.view.onTokenExpired();
    }
}
