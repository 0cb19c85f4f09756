/*
 * Binds a CategoryViewHoder's two text views to the row layout and clears them again; the
 * constructor must run before the holder's fields are read, and unbind may run only once per
 * binding.
 */
package com.galleto.ui.detailhistory;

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
    public ContentAdapter$CategoryViewHoder_ViewBinding(ContentAdapter.CategoryViewHoder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the row view or is not a TextView, so a
        // layout change fails here at holder creation rather than at bind time.
        target.tvQuest = Utils.findRequiredViewAsType(source, R.id.tvQuest, "field 'tvQuest'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContentAdapter.CategoryViewHoder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQuest = null;
        target.tvScore = null;
    }
}
