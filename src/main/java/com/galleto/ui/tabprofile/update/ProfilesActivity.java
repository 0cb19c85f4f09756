/*
 * initData creates the presenter and loading dialog and asks for the saved profile; the presenter
 * replies through onProfileSaved, which reads the profile from AppController and fills the views.
 * The avatar path runs permissions, then EasyImage's picker, then CropImage, then
 * presenter.uploadAvatar with the cropped file. A finished upload or update reloads the profile
 * the same way.
 */
package com.galleto.ui.tabprofile.update;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.learning.User;

import com.galleto.application.AppController;
import com.galleto.ui.base.BaseActivity;
import com.galleto.ui.views.LoadingDialog;
import com.learning.util.ImageLoader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.theartofdev.edmodo.cropper.CropImage;
import com.vn.galleto.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * Profile update screen: shows the stored profile, which a swipe reloads from the server.
 * Tapping the avatar picks a photo, crops it and uploads it as the new avatar. Views are
 * bound by ProfilesActivity_ViewBinding.
 */
public class ProfilesActivity extends BaseActivity implements ProfileUpdateContract.ProfileUpdateView,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * These stay unset in this class; initViews dereferences swipe, so binding must happen before
     * it.
     */
    CircleImageView profileImage;
    TextView nameTxt;
    TextView phoneTxt;
    /**
     * Editable copy of the name, filled with the same value as nameTxt.
     */
    EditText nameTxt1;
    SwipeRefreshLayout swipe;

    private ProfileUpdateContract.ProfileUpdatePresenter presenter;
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile_update;
    }

    @Override
    protected int getSnackbarAnchorId() {
        return 0;
    }

    @Override
    protected void initViews() {
        swipe.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        presenter = new ProfileUpdatePresenterImpl(this);
        // Created before the first presenter call, because showLoading and hideLoading use it.
        loadingDialog = new LoadingDialog(this);
        presenter.loadSavedProfile();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroyView();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        presenter.loadSavedProfile();
    }

    /** Avatar tap: camera and storage permission, then the picker. */
    public void onViewClicked(View view) {
        // Both permissions are asked for together; RxPermissions emits true only when all are
        // granted, and a denial does nothing.
        new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) EasyImage.openChooserWithDocuments(this, null, 0);
                });
    }

    public void onClick() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop uploads; every result, this one included, is also handed to
        // EasyImage below.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            // The cropped image is read from the file path of the uri that CropImage returns.
            presenter.uploadAvatar(new File(CropImage.getActivityResult(data).getUri().getPath()));
        }
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                // The picked file goes straight to the cropper, whose result comes back through
                // this method under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                CropImage.activity(Uri.fromFile(imageFile)).start(ProfilesActivity.this);
            }

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
            }
        });
    }

    /** The presenter has stored the fetched user in AppController. */
    @Override
    public void onProfileSaved() {
        // Requires a stored profile in AppController.
        User user = AppController.getInstance().getProfile();
        nameTxt.setText(user.getName());
        phoneTxt.setText(user.getPhone());
        nameTxt1.setText(user.getName());
        // A null or empty avatar leaves the current image in place.
        if (user.getAvatar() != null && !user.getAvatar().isEmpty()) {
            ImageLoader.load(this, user.getAvatar(), profileImage);
        }
    }

    @Override
    public void onProfileSubmitted() {
        onProfileSaved();
    }

    @Override
    public void onImageUploaded() {
        // The new avatar is shown by reloading the profile, not by reading the upload's answer.
        presenter.loadSavedProfile();
    }

    @Override
    public void onProfileUpdated() {
        presenter.loadSavedProfile();
    }

    @Override
    public void showLoading() {
        loadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hideDialog();
        // Also ends a swipe refresh, so one hide call covers both the dialog and the swipe
        // spinner.
        swipe.setRefreshing(false);
    }

    @Override
    public void onTokenExpired() {
        showTokenExpiredDialog();
    }

    @Override
    public void onMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String message) {
        // Errors and messages both show a short toast, so the user sees them alike.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
