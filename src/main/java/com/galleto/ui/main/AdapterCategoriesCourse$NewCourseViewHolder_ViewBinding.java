package com.galleto.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vn.galleto.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fills a category row holder's image and two text fields from the row view, and clears them again
 * on unbind. The image must be a CircleImageView and every id must exist, or construction throws.
 * The holder's constructor runs this through ButterKnife.bind(this, itemView).
 */
public class AdapterCategoriesCourse$NewCourseViewHolder_ViewBinding implements Unbinder {
  private AdapterCategoriesCourse.NewCourseViewHolder target;

  @UiThread
  public AdapterCategoriesCourse$NewCourseViewHolder_ViewBinding(
      AdapterCategoriesCourse.NewCourseViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterCategoriesCourse.NewCourseViewHolder target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
