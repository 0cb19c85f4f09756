/*
 * Login screen that reads an email-or-phone and a password, passes them to a LoginPresenterImpl
 * and reacts to the presenter's callbacks. A tap on the login button goes to presenter.login,
 * which checks the input, shows the loading dialog and starts the request. Results come back
 * through onError, onMessage or onLoginSuccess, and onLoginSuccess opens MainActivity and closes
 * this screen. The presenter and loading dialog are created in initData and must exist before any
 * click or callback arrives, and onDestroy detaches this view from the presenter so late replies
 * are dropped.
 */
package com.galleto.ui.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import app.learning.User;

import com.galleto.ui.base.BaseActivity;
import com.galleto.ui.main.MainActivity;
import com.galleto.ui.views.LoadingDialog;
import com.vn.galleto.R;

public class LoginActivity extends BaseActivity implements LoginContract.LoginView {

    @BindView(R.id.edtEmailPhone)
    EditText edtEmailPhone;
    @BindView(R.id.edtPassword)
    EditText edtPassword;
    @BindView(R.id.btnLogin)
    LinearLayout submit;

    private LoginContract.LoginPresenter presenter;
    private LoadingDialog loadingDialog;
    private static final int REQUEST_CODE = 1000;
    private static final String RECAPTCHA_SITE_KEY = "YOUR_RECAPTCHA_SITE_KEY";

    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_login;
    }

    @Override
    protected int getSnackbarAnchorId() {
        return R.id.scrollview;
    }

    @Override
    protected void initViews() {
        // ButterKnife.bind(this) runs LoginActivity_ViewBinding, which fills the three @BindView
        // fields and wires the click handlers below; without it those fields stay null.
        ButterKnife.bind(this);
    }

    @Override
    public void onMessage(String message) {
        LogUtils.d(message);
        showCustomDialog(getString(R.string.error_unk),getString(R.string.back), R.drawable.bg_button_red_dialog, R.drawable.ic_error);
    }

    @Override
    public void showLoading() {
        loadingDialog.showDialog();
    }


    /**
     * Reads both fields when the token arrives, so the presenter checks the current input before
     * it starts the captcha-then-login chain.
     */
    public void onCaptchaToken(String captchaToken) {
        presenter.loginWithCaptcha(captchaToken, edtEmailPhone.getText().toString(), edtPassword.getText().toString());
    }



    @Override
    protected void onDestroy() {
        // Nulling the presenter's view first makes its later callbacks return early instead of
        // touching a destroyed activity.
        presenter.onDestroyView();
        super.onDestroy();
    }

    @Override
    public void onError(String message) {
        LogUtils.d(message);
        showCustomDialog(message, getString(R.string.back), R.drawable.bg_button_red_dialog, R.drawable.ic_error);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.btnLogin)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnLogin){
            presenter.login(edtEmailPhone.getText().toString(),edtPassword.getText().toString());
        }
    }

    @OnClick({R.id.tvForgotPassword, R.id.tvLinkRegister})
    public void onViewForgotClicked(View view) {
        view.getId();
    }

    @Override
    protected void initData() {
        loadingDialog = new LoadingDialog(this);
        presenter = new LoginPresenterImpl(this);
    }

    @Override
    public void onLoginSaved(User user) {
    }

    @Override
    public void onLoginDone() {
    }

    @Override
    public void onLoginSuccess(User user) {
        // RESULT_OK tells a caller that started this screen for a result that login succeeded; the
        // extra marks MainActivity's launch as coming from login.
        setResult(Activity.RESULT_OK);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("isFromLogin", true);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.imgBtn_back_toolbar)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void hideLoading() {
        loadingDialog.hideDialog();
    }

    @Override
    public void onTokenExpired() {
    }

    @Override
    public Context getContext() {
        return this;
    }
}
