/*
 * ButterKnife binding for DetailCardActivity. The constructor looks up each required view in the
 * source and casts it into the activity's field. The back, QR and verify views also get a
 * debouncing click listener that calls onViewClicked. unbind() undoes this: it nulls every field
 * and removes the three listeners.
 */
package com.galleto.ui.detailCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vn.galleto.R;

public class DetailCardActivity_ViewBinding implements Unbinder {
  private DetailCardActivity target;

  private View backButtonView;

  private View qrButtonView;

  private View verifyButtonView;

  @UiThread
  public DetailCardActivity_ViewBinding(DetailCardActivity target) {
    // Binding against the window's decor view means the whole content hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailCardActivity_ViewBinding(final DetailCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string becomes
    // part of that error message.
    view = Utils.findRequiredView(source, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar' and method 'onViewClicked'");
    target.imgBtnBackToolbar = Utils.castView(view, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar'", ImageView.class);
    // The clickable views are kept so unbind() can detach their listeners later.
    backButtonView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds the view and casts it in one step; it throws if the view is
    // missing or has another type.
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tvTitle_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.textView33 = Utils.findRequiredViewAsType(source, R.id.textView33, "field 'textView33'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnQR, "field 'btnQR' and method 'onViewClicked'");
    target.btnQR = Utils.castView(view, R.id.btnQR, "field 'btnQR'", ImageView.class);
    qrButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView35 = Utils.findRequiredViewAsType(source, R.id.textView35, "field 'textView35'", TextView.class);
    target.tvAbility = Utils.findRequiredViewAsType(source, R.id.tvAbility, "field 'tvAbility'", TextView.class);
    target.textView38 = Utils.findRequiredViewAsType(source, R.id.textView38, "field 'textView38'", TextView.class);
    target.textView39 = Utils.findRequiredViewAsType(source, R.id.textView39, "field 'textView39'", TextView.class);
    target.tvIDTest = Utils.findRequiredViewAsType(source, R.id.tvIDTest, "field 'tvIDTest'", TextView.class);
    target.tvTimeTest = Utils.findRequiredViewAsType(source, R.id.tvTimeTest, "field 'tvTimeTest'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnVerify, "field 'btnVerify' and method 'onViewClicked'");
    target.btnVerify = Utils.castView(view, R.id.btnVerify, "field 'btnVerify'", Button.class);
    verifyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailCardActivity target = this.target;
    // Calling unbind() twice throws. After the first call, all of the activity's bound view fields are
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBtnBackToolbar = null;
    target.tvTitleToolbar = null;
    target.imageView3 = null;
    target.textView33 = null;
    target.tvPosition = null;
    target.btnQR = null;
    target.textView35 = null;
    target.tvAbility = null;
    target.textView38 = null;
    target.textView39 = null;
    target.tvIDTest = null;
    target.tvTimeTest = null;
    target.tvContent = null;
    target.btnVerify = null;

    // Each listener captures target, so removing them stops the views from keeping the activity
    // reachable.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    qrButtonView.setOnClickListener(null);
    qrButtonView = null;
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
  }
}
