/*
 * Shows the signed-in user's profile and lets them change the avatar or log out. initData creates
 * the presenter and the loading dialog and loads the profile, and onResume loads it again, so both
 * must exist before the first resume. The presenter answers through this view: bindUserInfo fills
 * the fields from the profile held by AppController, while errors appear as log lines and toasts.
 * An avatar change runs through storage permission, camera and storage permission, a one-photo
 * picker (request 233), the cropper and presenter.uploadAvatar. A reported profile update then
 * reloads the profile and sets RESULT_OK.
 */
package com.galleto.ui.tabprofile.profile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.learning.User;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;

import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.galleto.application.AppController;
import com.galleto.ui.base.BaseActivity;
import com.galleto.ui.main.MainActivity;
import com.galleto.ui.splash.SplashActivity;
import com.galleto.ui.views.LoadingDialog;
import com.vn.galleto.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;

import java.io.File;
import java.util.ArrayList;

public class ProfilesActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener
        , ProfileContract.ProfileScreenView {
    private String textValue;
    /**
     * Refreshed from AppController each time bindUserInfo runs.
     */
    private User currentUser;
    private LoadingDialog loadingDialog;
    private ProfileContract.ProfileEditPresenter presenter;
    private boolean isEditMode = false;

    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.imgHome)
    ImageView imgHome;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.imgAvt)
    CircleImageView imgAvt;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.tvSDT)
    TextView tvSDT;
    @BindView(R.id.textView19)
    TextView textView19;
    @BindView(R.id.tvNamePosition)
    TextView tvNamePosition;
    @BindView(R.id.textView21)
    TextView textView21;
    @BindView(R.id.tvID)
    TextView tvID;
    @BindView(R.id.textView37)
    TextView textView37;
    @BindView(R.id.tvBirth)
    TextView tvBirth;
    @BindView(R.id.textView42)
    TextView textView42;
    @BindView(R.id.tvClass)
    TextView tvClass;
    @BindView(R.id.textView46)
    TextView textView46;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.textView47)
    TextView textView47;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.cardView4)
    CardView cardView4;
    @BindView(R.id.btnLogout)
    TextView btnLogout;

    /**
     * Besides the SwipeRefreshLayout callback, onResume calls this, so every return to the screen
     * reloads the profile.
     */
    @Override
    public void onRefresh() {
        presenter.loadProfile();
    }

    private int refreshRequestCode = 1000;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getSnackbarAnchorId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profiles;
    }

    /**
     * loadingDialog is created in initData, so these must not run before it.
     */
    @Override
    public void showLoading() {
        loadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hideDialog();
    }

    /**
     * Messages are only logged, never shown to the user.
     */
    @Override
    public void onMessage(String message) {
        LogUtils.d(message);
    }

    @Override
    public void onTokenExpired() {
        this.showTokenExpiredDialog();
    }

    @Override
    public void onError(String message) {

        LogUtils.d(message);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Besides reloading, RESULT_OK tells the launching screen that the profile changed.
     */
    @Override
    public void onProfileUpdated() {

        presenter.loadProfile();

        this.setResult(RESULT_OK);
    }

    @Override
    public void onInfoUpdated() {
        presenter.loadProfile();
        Toast.makeText(this, R.string.update_infor_success_txt, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233 is the request code openPhotoPicker starts the picker with.
        if (requestCode == 233) {
            if (resultCode == RESULT_OK) {
                // The picker is limited to one photo, so only the first path is used.
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                File file = new File(photos.get(0));

                if (!file.exists()) {
                    Toast.makeText(this, "File không tồn tại.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The cropper reports back under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, which
                // is handled just below.
                CropImage.activity(Uri.fromFile(file)).start(this);
            }
        }
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            final CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // The cropped image is uploaded from the path of the result's URI.
                presenter.uploadAvatar(new File(result.getUri().getPath()));
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop error reaches the user through the same toast as presenter errors.
                onError(result.getError().getMessage());
            }
        }

        // A RESULT_OK under request 1001 triggers a profile reload.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                presenter.loadProfile();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before super.onDestroy, so model callbacks that arrive later
        // are dropped instead of touching a destroyed activity.
        this.presenter.onDestroyView();
        super.onDestroy();
    }

    // Asks for camera and storage access, then opens the photo picker
    private void openPhotoPicker() {
        // RxPermissions emits one Boolean that is true only when both permissions are granted; a
        // refusal leaves the picker closed, and errors are ignored.
        new com.tbruyelle.rxpermissions2.RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            // Request code 233 routes the picker's result to the first branch of
                            // onActivityResult.
                            me.iwf.photopicker.PhotoPicker.builder().setPhotoCount(1).setShowCamera(true)
                                    .setShowGif(true).setPreviewEnabled(false)
                                    .start(ProfilesActivity.this, 233);
                        }
                    }

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onError(Throwable error) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.onRefresh();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // 111 is the request code used by ensureStoragePermission.
            case 111:
                // The request is repeated only when at least two answers came back and both are
                // denials. Any other outcome, one grant included, proceeds to openPhotoPicker,
                // which asks for camera and storage again.
                if (grantResults.length > 1 && grantResults[0] != PackageManager.PERMISSION_GRANTED && grantResults[1] != PackageManager.PERMISSION_GRANTED ) {
                    ensureStoragePermission();
                } else {
                    openPhotoPicker();
                }
                break;
        }
    }

    /**
     * Returns true when write or read storage access is already granted. Only when neither is does
     * it ask for both under code 111 and return false, leaving onRequestPermissionsResult to
     * continue.
     */
    private boolean ensureStoragePermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    111);
            return false;
        }

        return true;
    }
    /**
     * Shared by the logout button and the avatar image; the generated binding passes the clicked
     * view so the id can be switched on.
     */
    @OnClick({R.id.btnLogout, R.id.imageView3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogout:
                this.presenter.logout();
                break;
            case R.id.imageView3:
                // With storage allowed the picker opens now; otherwise after the answer to 111.
                if (ensureStoragePermission()) openPhotoPicker();
                break;
        }
    }

    /**
     * Marks the result RESULT_OK for the launching screen, then copies the AppController profile
     * into the text views.
     */
    @Override
    public void bindUserInfo() {
        this.setResult(RESULT_OK);
        currentUser = AppController.getInstance().getProfile();

        this.tvName.setText(currentUser.getName());

        // A null or empty avatar URL leaves imgAvt showing whatever it already had.
        if (currentUser.getAvatar() != null && !currentUser.getAvatar().isEmpty()) {
            Picasso.with(this).load(currentUser.getAvatar()).fit().centerCrop().into(imgAvt);
        }
        this.tvEmail.setText(currentUser.getEmail());
        this.tvSDT.setText(currentUser.getPhone());
        this.tvID.setText(currentUser.getCode());
        this.tvClass.setText(currentUser.getFacility());
        this.tvBirth.setText(currentUser.getBirthday());
        // Gender code 1 shows "NAM"; any other value, e.g. 0 or 2, shows "Nữ".
        this.tvGender.setText(currentUser.getGender() == 1 ? "NAM" : "Nữ");
        // The position label is the same fixed text for every user.
        this.tvNamePosition.setText("Thẩm định viên");
    }

    @Override
    public void navigateToMain() {
        // restartActivity is inherited from BaseActivity and is given MainActivity as the
        // destination.
        restartActivity(this, MainActivity.class);
    }
    @Override
    public void logout() {

        // CLEAR_TOP with SINGLE_TOP brings an existing SplashActivity forward instead of stacking
        // a new one, and finishAffinity below closes the other activities of this task.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Session data is cleared before the splash starts: the in-memory profile and the stored
        // "profile" and "token" entries, which SplashPresenterImpl.start and loadProfile read. The
        // "music" flag is also switched off.
        AppController.getInstance().setProfile(null);
        AppController.getInstance().getPreferences().remove("profile");
        AppController.getInstance().getPreferences().remove("token");
        AppController.getInstance().getPreferences().remove("token");
        AppController.getInstance().getPreferences().putBoolean("music", false);

        AppController.getInstance().setProfile(null);
        startActivity(intent);
        // This RESULT_CANCELED replaces any RESULT_OK set earlier, since the last setResult call
        // wins.
        this.setResult(RESULT_CANCELED);
        finishAffinity();
    }

    @Override
    protected void initViews() {


        ButterKnife.bind(this);
    }

    int selectedTab = 1;

    @Override
    protected void initData() {

        // The presenter and dialog are created here, not in onCreate; onResume, onDestroy and the
        // view callbacks all dereference them.
        presenter = new ProfilePresenterImpl(this);
        loadingDialog = new LoadingDialog(this);

        this.presenter.loadProfile();

    }


    @OnClick({R.id.imgHome})
    public void onViewClicked() {
        this.onBackPressed();
    }

}
