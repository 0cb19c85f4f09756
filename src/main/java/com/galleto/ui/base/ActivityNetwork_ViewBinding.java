/*
 * Connects the imgBack view of an ActivityNetwork to its onclickBack method and undoes that on
 * unbind. The target and the view are kept in fields so that unbind can detach the listener.
 */
package com.galleto.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.vn.galleto.R;

public class ActivityNetwork_ViewBinding implements Unbinder {
  private ActivityNetwork target;

  private View viewImgBack;

  @UiThread
  public ActivityNetwork_ViewBinding(ActivityNetwork target) {
    // Views are looked up from the window's decor view, the root of the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityNetwork_ViewBinding(final ActivityNetwork target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no imgBack; the text names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onclickBack'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
