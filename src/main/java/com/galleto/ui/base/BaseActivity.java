/*
 * Base for the app's activities. onCreate sets the layout from getLayoutId, binds views, and then
 * runs initViews and initData; subclasses supply these and a snackbar anchor. Between onResume and
 * onPause it listens for connectivity changes, routing them to onNetworkRestored or to
 * ActivityNetwork. It starts the application's expiry timer on pause and cancels it on resume.
 * Static flags shared by all instances track window focus, back presses and whether the app went
 * to the background. One messageDialog field holds the current dialog, and each show*Dialog method
 * dismisses it before building a new one.
 */
package com.galleto.ui.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.NetworkUtils;
import app.learning.User;

import com.afollestad.materialdialogs.MaterialDialog;
import com.androidadvance.topsnackbar.TSnackbar;
import com.galleto.application.AppController;
import com.galleto.ui.main.MainActivity;
import com.galleto.ui.splash.SplashActivity;
import com.galleto.ui.views.MessageDialog;
import com.vn.galleto.R;

public abstract class BaseActivity extends AppCompatActivity {

  /**
   * Static, so shared by every activity: markAppInBackground sets it in onStop and
   * resetBackgroundFlag clears it in onStart.
   */
  public static boolean isAppInBackground = false;
  /**
   * hasWindowFocus mirrors the last focus change of any activity. isExitingApp is set by a back
   * press outside MainActivity and is consumed by the next focus loss in onWindowFocusChanged.
   */
  public static boolean hasWindowFocus = false, isActivityStarted = false, isExitingApp = false;
  protected static final String TAG = BaseActivity.class.getName();
  AlertDialog alertDialog;
  /**
   * The dialog built by the show*Dialog methods; each of them dismisses and drops it before making
   * a new one, so at most one is kept at a time.
   */
  MessageDialog messageDialog;
  /**
   * True between onServiceConnected and either onServiceDisconnected or onDestroy. onDestroy
   * unbinds only when it is set, because unbinding a connection that is not bound throws.
   */
  private boolean isServiceBound;
  private MaterialDialog errorDialog;
  protected SnackbarDismissListener dismissCallback;

  /**
   * When NetworkUtils.isConnected() is true, clears the logged-in flag and calls onNetworkRestored.
   * Otherwise it opens ActivityNetwork only while the flag is false, and that screen sets it back
   * to true.
   */
  BroadcastReceiver networkReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (NetworkUtils.isConnected()) {
        AppController.getInstance().setLoggedIn(false);
        onNetworkRestored();
      } else {
        if (!AppController.getInstance().getLoggedIn()) startActivity(new Intent(BaseActivity.this, ActivityNetwork.class));
      }
    }
  };

  /**
   * On connection, marks the service as bound and calls the onServiceReady hook, which subclasses
   * may override.
   */
  ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
      isServiceBound = true;
      onServiceReady();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      isServiceBound = false;
    }
  };

  private void resetBackgroundFlag() {
    if (isAppInBackground) {
      isAppInBackground = false;
    }
  }

  public void showErrorDialog(String message) {
    if (messageDialog != null) {
      if (messageDialog.isShowing()) {
        messageDialog.dismiss();
      }
      messageDialog = null;
    }
    messageDialog = new MessageDialog(this, R.drawable.ic_error, R.drawable.bg_button_red_dialog, message,
        getString(R.string.cancel), null);
    if (!messageDialog.isShowing()) {
      messageDialog.show();
    }
  }

  /**
   * Marks the app as backgrounded only if no activity holds focus. For example, if activity B has
   * gained focus by the time A's onStop runs, the flag stays false; pressing Home removes focus,
   * so onStop sets it to true.
   */
  public void markAppInBackground() {
    if (!hasWindowFocus) {
      isAppInBackground = true;
    }
  }

  /**
   * Returns the cached profile. When it is null, the expired-token dialog is shown and null is
   * still returned, so callers must check the result.
   */
  public User getProfile() {
    User user = AppController.getInstance().getProfile();
    if (user == null) {
      showTokenExpiredDialog();
    }
    return user;
  }

  public String getScreenName() {
    return null;
  }

  protected abstract int getLayoutId();

  /**
   * Id of the view that snackbars attach to; 0 means the activity's content view.
   */
  protected abstract int getSnackbarAnchorId();

  protected abstract void initViews();

  protected abstract void initData();

  /**
   * A back press in any activity other than MainActivity sets isExitingApp, so the focus loss that
   * follows is not treated as leaving the app.
   */
  @Override public void onBackPressed() {
    super.onBackPressed();
    if (!(this instanceof MainActivity)) {
      isExitingApp = true;
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before binding and before initViews, which look up its views.
    setContentView(getLayoutId());

    ButterKnife.bind(this);
    initViews();
    initData();

    // Drags on a view with id scrollview hide the soft keyboard. The listener returns false so
    // that the scroll view still handles the touch.
    if (findViewById(R.id.scrollview) != null) {
      findViewById(R.id.scrollview).setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
          if (motionEvent != null) {
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
              InputMethodManager imm = (InputMethodManager) BaseActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
              if (imm.isAcceptingText()) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
              }
            }
          }
          return false;
        }
      });
    }

    errorDialog = new MaterialDialog.Builder(this).title(R.string.error)
            .content(this.getString(R.string.unknow_error))
            .positiveText(R.string.dismis)
            .positiveColor(Color.GRAY)
            .build();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (errorDialog != null && errorDialog.isShowing()) {
      errorDialog.dismiss();
    }
    if (this.isServiceBound) {
      unbindService(serviceConnection);
      isServiceBound = false;
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Paired with the registration in onResume. Unregistering a receiver that is not registered
    // throws, so the two calls must stay in these callbacks.
    unregisterReceiver(networkReceiver);
    ((AppController) getApplication()).startExpiryTimer();
  }

  @Override
  protected void onResume() {
    super.onResume();
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
    registerReceiver(networkReceiver, intentFilter);

    ((AppController) getApplication()).cancelExpiryTimer();
  }

  @Override
  protected void onStart() {
    // Any activity coming to the front clears the background flag, so the app counts as being in
    // the foreground again.
    resetBackgroundFlag();
    super.onStart();
  }

  @Override
  protected void onStop() {
    super.onStop();
    markAppInBackground();
  }

  public void onServiceReady() {
  }

  @Override
  protected void onUserLeaveHint() {
    super.onUserLeaveHint();
  }

  /**
   * For example, a back press outside MainActivity sets isExitingApp. When the window then loses
   * focus, the flag is cleared and hasWindowFocus is forced to true, so the next onStop does not
   * mark the app as backgrounded.
   */
  @Override public void onWindowFocusChanged(boolean hasFocus) {
    hasWindowFocus = hasFocus;
    if (isExitingApp && !hasFocus) {
      isExitingApp = false;
      hasWindowFocus = true;
    }
    super.onWindowFocusChanged(hasFocus);
  }

  // Shows the expired-token dialog; confirming clears the session and returns to the splash screen
  public void showTokenExpiredDialog() {
    // Same replace-then-show rule as showErrorDialog, so an earlier error or confirm dialog is not
    // shown again in its place.
    if (messageDialog != null) {
      if (messageDialog.isShowing()) {
        messageDialog.dismiss();
      }
      messageDialog = null;
    }
    messageDialog = new MessageDialog(this);
    messageDialog.setContent(getString(R.string.expired_token));
    messageDialog.setStatus(2);
    // The dialog cannot be cancelled, so the only way out is confirming, which ends the session.
    messageDialog.setCancelable(false);
    messageDialog.setConfirmListener(new MessageDialog.ConfirmListener() {
      @Override
      public void onConfirm() {
        // CLEAR_TOP with SINGLE_TOP reuses a splash instance already in the task. finishAffinity
        // then finishes this activity and the ones below it that share its affinity.
        Intent intent = new Intent(BaseActivity.this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        AppController.getInstance().setProfile(null);
        AppController.getInstance().getPreferences().remove("profile");
        AppController.getInstance().getPreferences().remove("token");
        AppController.getInstance().setProfile(null);
        startActivity(intent);
        finishAffinity();
      }
    });
    if (!messageDialog.isShowing()) {
      messageDialog.show();
    }
  }

  public void showMessageDialog(String message, MessageDialog.InputListener listener) {
    if (messageDialog != null) {
      if (messageDialog.isShowing()) {
        messageDialog.dismiss();
      }
      messageDialog = null;
    }
    messageDialog = new MessageDialog(this, message, listener);
    if (!messageDialog.isShowing()) {
      messageDialog.show();
    }
  }

  public void showCustomDialog(String message, String buttonTitle, int buttonBackground, int statusIcon) {
    if (messageDialog != null) {
      if (messageDialog.isShowing()) {
        messageDialog.dismiss();
      }
      messageDialog = null;
    }
    messageDialog = new MessageDialog(this, statusIcon, buttonBackground, message, buttonTitle, null);
    if (!messageDialog.isShowing()) {
      messageDialog.show();
    }
  }

  public void showConfirmDialog(String message, String buttonTitle, int buttonBackground, int statusIcon,
      MessageDialog.ConfirmListener confirmListener) {
    if (messageDialog != null) {
      if (messageDialog.isShowing()) {
        messageDialog.dismiss();
      }
      messageDialog = null;
    }
    messageDialog = new MessageDialog(this, statusIcon, buttonBackground, message, buttonTitle, confirmListener);
    messageDialog.setContentHtml(message);
    if (!messageDialog.isShowing()) {
      messageDialog.show();
    }
  }

  /**
   * Starts activityClass with CLEAR_TOP and SINGLE_TOP. finishAffinity then finishes this activity
   * and the ones below it in the task that share its affinity.
   */
  public void restartActivity(Context mContext, Class<?> activityClass) {
    Intent intent = new Intent(this, activityClass);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
    finishAffinity();
  }

  /**
   * An anchor id of 0 falls back to android.R.id.content. A type of 1 picks one background colour
   * and any other value picks the alternative; the text is white. The callback reads
   * dismissCallback when the snackbar closes, not when it is shown.
   */
  public void showSnackbar(String message, int type) {
    TSnackbar snackbar =
        TSnackbar.make(findViewById(getSnackbarAnchorId() == 0 ? android.R.id.content : getSnackbarAnchorId()),
        message, 0);
    snackbar.setActionTextColor(Color.WHITE);
    View snackbarView = snackbar.getView();
    snackbarView.setBackgroundColor((type == 1) ? Color.parseColor("#2db25d") : Color.parseColor("#fe3824"));
    ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
    snackbar.show();
    snackbar.setCallback(new TSnackbar.Callback() {
      @Override
      public void onDismissed(TSnackbar snackbar, int event) {
        super.onDismissed(snackbar, event);
        if (dismissCallback != null) {
          dismissCallback.onSnackbarDismissed();
        }
      }
    });
  }

  /**
   * Same as showSnackbar, but reports dismissal to the listener passed here rather than to the
   * dismissCallback field.
   */
  public void showSnackbarWithCallback(String message, int type, SnackbarDismissListener listener) {
    TSnackbar snackbar =
        TSnackbar.make(findViewById(getSnackbarAnchorId() == 0 ? android.R.id.content : getSnackbarAnchorId()),
        message, 0);
    snackbar.setActionTextColor(Color.WHITE);
    View snackbarView = snackbar.getView();
    snackbarView.setBackgroundColor((type == 1) ? Color.parseColor("#2db25d") : Color.parseColor("#fe3824"));
    ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
    snackbar.show();
    snackbar.setCallback(new TSnackbar.Callback() {
      @Override
      public void onDismissed(TSnackbar snackbar, int event) {
        super.onDismissed(snackbar, event);
        if (listener != null) {
          listener.onSnackbarDismissed();
        }
      }
    });
  }

  /**
   * Hook called by networkReceiver when a connection is available; by default it does nothing.
   */
  public void onNetworkRestored() {

  }

  public void setDismissCallback(SnackbarDismissListener listener) {
    this.dismissCallback = listener;
  }
}
