package com.galleto.ui.detailCard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vn.galleto.R;

/**
 * Binds the row's three TextViews when a holder is created, and unbind() clears them again.
 */
public class ContentAdapter$CategoryViewHoder_ViewBinding implements Unbinder {
  private ContentAdapter.CategoryViewHoder target;

  @UiThread
  public ContentAdapter$CategoryViewHoder_ViewBinding(ContentAdapter.CategoryViewHoder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentAdapter.CategoryViewHoder target = this.target;
    // A second unbind() call throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
