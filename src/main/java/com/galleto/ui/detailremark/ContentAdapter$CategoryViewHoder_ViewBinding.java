/*
 * Looks up tvQuest and tvScore by id in an inflated row and assigns them to a ContentAdapter row
 * holder, then clears them again on unbind. Each lookup throws, naming the field, if its id is
 * missing or the view is not a TextView.
 */
package com.galleto.ui.detailremark;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vn.galleto.R;

public class ContentAdapter$CategoryViewHoder_ViewBinding implements Unbinder {
  private ContentAdapter.CategoryViewHoder target;

  @UiThread
  public ContentAdapter$CategoryViewHoder_ViewBinding(ContentAdapter.CategoryViewHoder target,
      View source) {
    this.target = target;

    target.tvQuest = Utils.findRequiredViewAsType(source, R.id.tvQuest, "field 'tvQuest'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentAdapter.CategoryViewHoder target = this.target;
    // target is cleared by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuest = null;
    target.tvScore = null;
  }
}
