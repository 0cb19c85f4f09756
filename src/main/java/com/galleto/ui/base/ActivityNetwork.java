/*
 * Screen shown while the network is down. Creating it sets the shared logged-in flag, which stops
 * BaseActivity's receiver from opening another copy. When connectivity returns, or the back image
 * is tapped, it closes itself through onBackPressed.
 */
package com.galleto.ui.base;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galleto.application.AppController;
import com.vn.galleto.R;

public class ActivityNetwork extends BaseActivity {

  @Override public String getScreenName() {
    super.getScreenName();
    return "ActivityNetwork";
  }

  @Override protected int getLayoutId() {
    return R.layout.dialog_lost_connect;
  }

  @Override protected void initData() {
    AppController.getInstance().setLoggedIn(true);
  }

  @Override protected int getSnackbarAnchorId() {
    return 0;
  }

  @Override protected void initViews() {
    ButterKnife.bind(this);
  }

  @Override
  public void onNetworkRestored() {
    super.onNetworkRestored();
    onBackPressed();
  }

  @OnClick({ R.id.imgBack }) public void onclickBack() {
    onBackPressed();
  }
}
