/*
 * Assigns DetailRemarkActivity's annotated fields from views looked up by id in a source view,
 * which defaults to the window's decor view. It also routes clicks on the back button and the card
 * to onViewClicked. Each lookup throws, naming the field, when its id is missing or the view has
 * the wrong type, so the layout must contain every listed id. unbind reverses all of this: it
 * nulls each field, detaches both click listeners and may run only once.
 */
package com.galleto.ui.detailremark;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vn.galleto.R;

public class DetailRemarkActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value marks the bindings as released.
   */
  private DetailRemarkActivity target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View backButtonView;

  /**
   * Kept so unbind can detach the card's click listener.
   */
  private View cardView5View;

  @UiThread
  public DetailRemarkActivity_ViewBinding(DetailRemarkActivity target) {
    // The decor view spans the whole window, so ids anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailRemarkActivity_ViewBinding(final DetailRemarkActivity target, View source) {
    this.target = target;

    View view;
    // Looked up and cast in two steps because the same view also needs a click listener below.
    view = Utils.findRequiredView(source, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar' and method 'onViewClicked'");
    target.imgBtnBackToolbar = Utils.castView(view, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar'", ImageView.class);
    backButtonView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, then passes the clicked view, whose
    // id selects the branch in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining fields are plain lookups with no listener.
    target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tvTitle_toolbar, "field 'tvTitleToolbar'", TextView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.textView43 = Utils.findRequiredViewAsType(source, R.id.textView43, "field 'textView43'", TextView.class);
    target.tvPosition2 = Utils.findRequiredViewAsType(source, R.id.tvPosition2, "field 'tvPosition2'", TextView.class);
    target.textView45 = Utils.findRequiredViewAsType(source, R.id.textView45, "field 'textView45'", TextView.class);
    target.tvAbility2 = Utils.findRequiredViewAsType(source, R.id.tvAbility2, "field 'tvAbility2'", TextView.class);
    target.textView33 = Utils.findRequiredViewAsType(source, R.id.textView33, "field 'textView33'", TextView.class);
    target.tvNameCandidate = Utils.findRequiredViewAsType(source, R.id.tvNameCandidate, "field 'tvNameCandidate'", TextView.class);
    target.textView35 = Utils.findRequiredViewAsType(source, R.id.textView35, "field 'textView35'", TextView.class);
    target.tvIDCandidate = Utils.findRequiredViewAsType(source, R.id.tvIDCandidate, "field 'tvIDCandidate'", TextView.class);
    target.textView38 = Utils.findRequiredViewAsType(source, R.id.textView38, "field 'textView38'", TextView.class);
    target.textView39 = Utils.findRequiredViewAsType(source, R.id.textView39, "field 'textView39'", TextView.class);
    target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.tvMyScore, "field 'tvMyScore'", TextView.class);
    target.textView40 = Utils.findRequiredViewAsType(source, R.id.textView40, "field 'textView40'", TextView.class);
    target.tvIDTest = Utils.findRequiredViewAsType(source, R.id.tvIDTest, "field 'tvIDTest'", TextView.class);
    target.tvTimeTest = Utils.findRequiredViewAsType(source, R.id.tvTimeTest, "field 'tvTimeTest'", TextView.class);
    target.textView34 = Utils.findRequiredViewAsType(source, R.id.textView34, "field 'textView34'", TextView.class);
    target.tvDateTest = Utils.findRequiredViewAsType(source, R.id.tvDateTest, "field 'tvDateTest'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btnVerify, "field 'btnVerify'", TextView.class);
    // Same two-step lookup as the back button, since the card also gets a click listener.
    view = Utils.findRequiredView(source, R.id.cardView5, "field 'cardView5' and method 'onViewClicked'");
    target.cardView5 = Utils.castView(view, R.id.cardView5, "field 'cardView5'", CardView.class);
    cardView5View = view;
    // The card shares onViewClicked with the back button; its id chooses the card branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailRemarkActivity target = this.target;
    // target is cleared by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views in this layout.
    target.imgBtnBackToolbar = null;
    target.tvTitleToolbar = null;
    target.imageView3 = null;
    target.textView43 = null;
    target.tvPosition2 = null;
    target.textView45 = null;
    target.tvAbility2 = null;
    target.textView33 = null;
    target.tvNameCandidate = null;
    target.textView35 = null;
    target.tvIDCandidate = null;
    target.textView38 = null;
    target.textView39 = null;
    target.tvMyScore = null;
    target.textView40 = null;
    target.tvIDTest = null;
    target.tvTimeTest = null;
    target.textView34 = null;
    target.tvDateTest = null;
    target.tvStatus = null;
    target.btnVerify = null;
    target.cardView5 = null;

    // Removing the listeners drops their reference to the activity, so a view that outlives it
    // does not keep it reachable.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    cardView5View.setOnClickListener(null);
    cardView5View = null;
  }
}
