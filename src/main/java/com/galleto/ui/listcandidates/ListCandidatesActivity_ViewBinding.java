/*
 * Wires ListCandidatesActivity's view fields and click handler to its layout, and undoes this in
 * unbind. The back button and the verify button both forward clicks to onViewClicked, which
 * branches on the view id. The clickable views are kept in fields so that unbind can remove their
 * listeners after clearing the activity's fields.
 */
package com.galleto.ui.listcandidates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vn.galleto.R;

public class ListCandidatesActivity_ViewBinding implements Unbinder {
  private ListCandidatesActivity target;

  private View backButtonView;

  private View verifyButtonView;

  @UiThread
  public ListCandidatesActivity_ViewBinding(ListCandidatesActivity target) {
    // With no explicit root, the lookups search the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListCandidatesActivity_ViewBinding(ListCandidatesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and its message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar' and method 'onViewClicked'");
    target.imgBtnBackToolbar = Utils.castView(view, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar'", ImageView.class);
    backButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tvTitle_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.rcvTest = Utils.findRequiredViewAsType(source, R.id.rcvTest, "field 'rcvTest'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnVerify, "field 'btnVerify' and method 'onViewClicked'");
    target.btnVerify = Utils.castView(view, R.id.btnVerify, "field 'btnVerify'", Button.class);
    verifyButtonView = view;
    // Uses the same debouncing wrapper as the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ListCandidatesActivity target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBtnBackToolbar = null;
    target.tvTitleToolbar = null;
    target.imageView3 = null;
    target.rcvTest = null;
    target.btnVerify = null;
    target.editText = null;

    // Removing the listeners drops their references to the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
  }
}
