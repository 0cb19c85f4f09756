/*
 * Connects an ArchivementProfileAdapter.ViewHolder to its item view by finding R.id.archiement in
 * the given source view and assigning it to the holder's image field.
 */
package com.galleto.ui.tabprofile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vn.galleto.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the holder's single image field. unbind() clears it.
 */
public class ArchivementProfileAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArchivementProfileAdapter.ViewHolder target;

  @UiThread
  public ArchivementProfileAdapter$ViewHolder_ViewBinding(ArchivementProfileAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a
    // CircleImageView.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.archiement, "field 'circleImageView'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArchivementProfileAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind() throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
  }
}
