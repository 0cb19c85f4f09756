/*
 * Binds the views of one history row into NewCourseViewHolder's fields by resource id, and clears
 * them again on unbind, following ButterKnife's Unbinder contract. Each lookup uses
 * findRequiredView, which throws if the id is missing from the row layout. The text strings only
 * name the field in that failure's message.
 */
package com.galleto.ui.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vn.galleto.R;

public class AdapterHistory$NewCourseViewHolder_ViewBinding implements Unbinder {
    /**
     * This is null once unbind has run.
     */
    private AdapterHistory.NewCourseViewHolder target;

    @UiThread
    public AdapterHistory$NewCourseViewHolder_ViewBinding(AdapterHistory.NewCourseViewHolder target, View source) {
        this.target = target;

        target.imageView20 = Utils.findRequiredViewAsType(source, R.id.imageView20, "field 'imageView20'", ImageView.class);
        // This field is a plain View, so no cast is needed.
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
        // A second unbind throws instead of clearing fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // It is cleared before the fields are, so the bindings count as released even partway
        // through.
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
