package com.galleto.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vn.galleto.R;

/**
 * Binds a course row holder's image, card and two text views by id from the row view, and sets
 * them to null on unbind. Each id is required and must match its declared type (ImageView,
 * CardView or TextView), or construction throws and names the field. AdapterNewCourse's holder
 * runs this through ButterKnife.bind(this, itemView).
 */
public class AdapterNewCourse$NewCourseViewHolder_ViewBinding implements Unbinder {
  private AdapterNewCourse.NewCourseViewHolder target;

  @UiThread
  public AdapterNewCourse$NewCourseViewHolder_ViewBinding(AdapterNewCourse.NewCourseViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.cardView3 = Utils.findRequiredViewAsType(source, R.id.cardView3, "field 'cardView3'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterNewCourse.NewCourseViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.cardView3 = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
