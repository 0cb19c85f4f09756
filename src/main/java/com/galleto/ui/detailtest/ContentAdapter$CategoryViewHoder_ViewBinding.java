/*
 * Looks up nine child views of one row layout by id and stores them in the package-visible fields
 * of a CategoryViewHoder. unbind later sets those fields back to null. The constructor is marked
 * for the UI thread, and unbind works once per instance.
 */
package com.galleto.ui.detailtest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.tvQuest = Utils.findRequiredViewAsType(source, R.id.tvQuest, "field 'tvQuest'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.rad05 = Utils.findRequiredViewAsType(source, R.id.rad05, "field 'rad05'", CheckBox.class);
    target.rad0 = Utils.findRequiredViewAsType(source, R.id.rad0, "field 'rad0'", CheckBox.class);
    target.radGroup = Utils.findRequiredViewAsType(source, R.id.radGroup, "field 'radGroup'", ViewGroup.class);
    target.radGroupPercent = Utils.findRequiredViewAsType(source, R.id.radGroupPercent, "field 'radGroupPercent'", ViewGroup.class);
    // view7 is fetched as a plain View, so no type check applies to it.
    target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.imvView = Utils.findRequiredViewAsType(source, R.id.imvView, "field 'imvView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields, so a second unbind finds null and throws instead
    // of running twice.
    ContentAdapter.CategoryViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuest = null;
    target.tvPoint = null;
    target.rad05 = null;
    target.rad0 = null;
    target.radGroup = null;
    target.radGroupPercent = null;
    target.view7 = null;
    target.tvNote = null;
    target.imvView = null;
  }
}
