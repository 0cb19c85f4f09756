/*
 * Connects LoginActivity's layout to its fields and click handlers, and undoes that on unbind. The
 * constructor looks up each required view by id in the given root, stores the two text fields and
 * the login button in the activity, and attaches click listeners that forward to the activity's
 * handlers. The clicked views are also kept here so unbind can detach those listeners, and unbind
 * may run only once.
 */
package com.galleto.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vn.galleto.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnLoginView;

  private View backView;

  private View forgotPasswordView;

  private View linkRegisterView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is used as the root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted description names the field in that error.
    target.edtEmailPhone = Utils.findRequiredViewAsType(source, R.id.edtEmailPhone, "field 'edtEmailPhone'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.btnLogin, "field 'submit'", LinearLayout.class);
    btnLoginView = view;
    // DebouncingOnClickListener ignores further clicks until a task posted to the main thread
    // re-enables it, so a fast double tap sends one login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The forgot-password link and the register link both go to the same handler, which can tell
    // them apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.tvForgotPassword, "method 'onViewForgotClicked'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewForgotClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLinkRegister, "method 'onViewForgotClicked'");
    linkRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewForgotClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBtn_back_toolbar, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The back arrow calls the no-argument onViewClicked, not the overload that handles the
        // login button.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtEmailPhone = null;
    target.edtPassword = null;
    target.submit = null;

    // Removing the listeners drops the references to the activity that these views held through
    // the anonymous classes.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    linkRegisterView.setOnClickListener(null);
    linkRegisterView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
