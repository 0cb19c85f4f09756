/*
 * Looks up the seven child views of one history row by id and stores them in the holder's fields,
 * then clears those fields again on unbind. The constructor does every lookup at once, so each id
 * must exist in the row layout or the required-view lookup throws. unbind nulls target before
 * clearing the fields, so a second call finds null and throws.
 */
package com.galleto.ui.remark;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vn.galleto.R;

public class AdapterHistory$NewCourseViewHolder_ViewBinding implements Unbinder {
  private AdapterHistory.NewCourseViewHolder target;

  @UiThread
  public AdapterHistory$NewCourseViewHolder_ViewBinding(AdapterHistory.NewCourseViewHolder target,
      View source) {
    this.target = target;

    target.imageView20 = Utils.findRequiredViewAsType(source, R.id.imageView20, "field 'imageView20'", ImageView.class);
    // imageView18 is fetched as a plain View with no type cast, which matches its View type in the
    // holder.
    target.imageView18 = Utils.findRequiredView(source, R.id.imageView18, "field 'imageView18'");
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.imageView21 = Utils.findRequiredViewAsType(source, R.id.imageView21, "field 'imageView21'", ImageView.class);
    target.tvTimeTest = Utils.findRequiredViewAsType(source, R.id.tvTimeTest, "field 'tvTimeTest'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterHistory.NewCourseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView20 = null;
    target.imageView18 = null;
    target.tvID = null;
    target.tvTime = null;
    target.imageView21 = null;
    target.tvTimeTest = null;
    target.tvStatus = null;
  }
}
