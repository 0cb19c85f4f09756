/*
 * Hosts the splash presenter and turns its answers into navigation: navigateToMain opens the main
 * screen and onError opens login, and both call finish so back does not return here. Token expiry
 * shows BaseActivity's expiry dialog.
 */
package com.galleto.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galleto.ui.base.BaseActivity;
import com.galleto.ui.login.LoginActivity;
import com.galleto.ui.main.MainActivity;
import com.vn.galleto.R;

/**
 * Launcher. With a stored session the user is fetched again and the main screen follows;
 * otherwise (or when the fetch fails) the login screen opens.
 */
public class SplashActivity extends BaseActivity implements SplashContract.SplashView {

    private SplashContract.SplashPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected int getSnackbarAnchorId() {
        return 0;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        // presenter is set only here and onDestroy uses it, so initData must run before the
        // activity is destroyed.
        presenter = new SplashPresenterImpl(this);
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        // The presenter is told before the activity's own teardown runs.
        presenter.onDestroyView();
        super.onDestroy();
    }

    @Override
    public void navigateToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onError(String message) {
        // The message is not shown; any error leads straight to login.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onTokenExpired() {
        showTokenExpiredDialog();
    }

    @Override
    public void showLoading() {
        findViewById(R.id.splash_progress).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE keeps the spinner's space in the layout, unlike GONE.
        findViewById(R.id.splash_progress).setVisibility(View.INVISIBLE);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
