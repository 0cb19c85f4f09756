package com.galleto.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vn.galleto.R;

/**
 * Binds a history row holder's four text views by id from the row view, and clears them on unbind.
 * Every id is required and must be a TextView, or construction throws with the quoted field name.
 * AdapterHistory's holder reaches this through ButterKnife.bind(this, itemView).
 */
public class AdapterHistory$NewCourseViewHolder_ViewBinding implements Unbinder {
  private AdapterHistory.NewCourseViewHolder target;

  @UiThread
  public AdapterHistory$NewCourseViewHolder_ViewBinding(AdapterHistory.NewCourseViewHolder target,
      View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvLeft2 = Utils.findRequiredViewAsType(source, R.id.tvLeft2, "field 'tvLeft2'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterHistory.NewCourseViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvLeft2 = null;
    target.tvRight = null;
    target.tvTime = null;
  }
}
