/*
 * Binds HistoryActivity's toolbar, image and RecyclerView fields by id, and wires the back button
 * to onViewClicked through a debounced listener. unbind clears every field and removes that
 * listener. The listener's view is kept separately so it can be detached even after the activity's
 * field has been nulled.
 */
package com.galleto.ui.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vn.galleto.R;

public class HistoryActivity_ViewBinding implements Unbinder {
    private HistoryActivity target;

    private View backToolbarView;

    @UiThread
    public HistoryActivity_ViewBinding(HistoryActivity target) {
        // The window's decor view is the root under which every id is looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the click method, so a missing view is reported
        // with both.
        view = Utils.findRequiredView(source, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar' and method 'onViewClicked'");
        target.imgBtnBackToolbar = Utils.castView(view, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar'", ImageView.class);
        // This is kept so unbind can remove the listener.
        backToolbarView = view;
        // The debouncing listener ignores further clicks that arrive too soon after one is
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tvTitle_toolbar, "field 'tvTitleToolbar'", TextView.class);
        target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBtnBackToolbar = null;
        target.tvTitleToolbar = null;
        target.imageView3 = null;
        target.rcv = null;

        // The listener is removed so the view no longer holds a reference to the activity.
        backToolbarView.setOnClickListener(null);
        backToolbarView = null;
    }
}
