/*
 * Connects a CandidatesAdapter row holder to the views of its row layout and later releases them.
 * The constructor fills the holder's four view fields from the inflated row, and unbind clears
 * them again.
 */
package com.galleto.ui.listcandidates;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vn.galleto.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CandidatesAdapter$CategoryViewHoder_ViewBinding implements Unbinder {
  private CandidatesAdapter.CategoryViewHoder target;

  @UiThread
  public CandidatesAdapter$CategoryViewHoder_ViewBinding(CandidatesAdapter.CategoryViewHoder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has a different type, so a
    // layout change that drops one of these views fails at bind time.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.imgAvt = Utils.findRequiredViewAsType(source, R.id.imgAvt, "field 'imgAvt'", CircleImageView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
    target.imgChecked = Utils.findRequiredViewAsType(source, R.id.imgChecked, "field 'imgChecked'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CandidatesAdapter.CategoryViewHoder target = this.target;
    // A second unbind call throws instead of doing nothing, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.imgAvt = null;
    target.tvID = null;
    target.imgChecked = null;
  }
}
