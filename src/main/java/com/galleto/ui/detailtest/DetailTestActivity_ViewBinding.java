/*
 * Connects DetailTestActivity's view fields and click handler to the inflated layout, and undoes
 * that later. The constructor looks up each required view by ID under the source view, checks its
 * class and stores it in the activity's package-private field. The back, verify and photo views
 * also get a debouncing listener that forwards to onViewClicked. Those three views are kept so
 * unbind can detach them. unbind clears every field and listener and can run only once per
 * binding.
 */
package com.galleto.ui.detailtest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vn.galleto.R;

public class DetailTestActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; its null check is what rejects a second unbind.
     */
    private DetailTestActivity target;

    /**
     * Held only so unbind can remove the listener set on this view; the next two fields work the
     * same way.
     */
    private View viewBackToolbar;

    private View viewVerify;

    private View viewChoosePhoto;

    @UiThread
    public DetailTestActivity_ViewBinding(DetailTestActivity target) {
        // Searches from the window's decor view, so every ID is looked up across the whole
        // activity content, and the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailTestActivity_ViewBinding(final DetailTestActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is absent, and this text names the field and method in
        // that error. The same view is stored in the field and given the listener.
        view = Utils.findRequiredView(source, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar' and method 'onViewClicked'");
        target.imgBtnBackToolbar = Utils.castView(view, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar'", ImageView.class);
        this.viewBackToolbar = view;
        // DebouncingOnClickListener ignores a click that follows an accepted one too closely, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType combines the lookup and the class check; a view of another class
        // makes it throw instead of assigning.
        target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tvTitle_toolbar, "field 'tvTitleToolbar'", TextView.class);
        target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
        target.textView33 = Utils.findRequiredViewAsType(source, R.id.textView33, "field 'textView33'", TextView.class);
        target.tvNameCandidate = Utils.findRequiredViewAsType(source, R.id.tvNameCandidate, "field 'tvNameCandidate'", TextView.class);
        target.textView35 = Utils.findRequiredViewAsType(source, R.id.textView35, "field 'textView35'", TextView.class);
        target.tvIDCandidate = Utils.findRequiredViewAsType(source, R.id.tvIDCandidate, "field 'tvIDCandidate'", TextView.class);
        target.textView38 = Utils.findRequiredViewAsType(source, R.id.textView38, "field 'textView38'", TextView.class);
        target.textView39 = Utils.findRequiredViewAsType(source, R.id.textView39, "field 'textView39'", TextView.class);
        target.tvIDTest = Utils.findRequiredViewAsType(source, R.id.tvIDTest, "field 'tvIDTest'", TextView.class);
        target.tvTimeTest = Utils.findRequiredViewAsType(source, R.id.tvTimeTest, "field 'tvTimeTest'", TextView.class);
        target.textView40 = Utils.findRequiredViewAsType(source, R.id.textView40, "field 'textView40'", TextView.class);
        target.textView41 = Utils.findRequiredViewAsType(source, R.id.textView41, "field 'textView41'", TextView.class);
        target.tvOtherScore = Utils.findRequiredViewAsType(source, R.id.tvOtherScore, "field 'tvOtherScore'", TextView.class);
        target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.tvMyScore, "field 'tvMyScore'", TextView.class);
        target.textView44 = Utils.findRequiredViewAsType(source, R.id.textView44, "field 'textView44'", TextView.class);
        // The list field is bound from R.id.rcv, so the ID and the field name differ here.
        target.rcvTest = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcvTest'", RecyclerView.class);
        // Same pattern as the back button: stored, cast to Button and routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.btnVerify, "field 'btnVerify' and method 'onViewClicked'");
        target.btnVerify = Utils.castView(view, R.id.btnVerify, "field 'btnVerify'", Button.class);
        this.viewVerify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textView48 = Utils.findRequiredViewAsType(source, R.id.textView48, "field 'textView48'", TextView.class);
        target.textView49 = Utils.findRequiredViewAsType(source, R.id.textView49, "field 'textView49'", TextView.class);
        target.tvOtherScoreHeader = Utils.findRequiredViewAsType(source, R.id.tvOtherScoreHeader, "field 'tvOtherScoreHeader'", TextView.class);
        target.tvMyScoreHeader = Utils.findRequiredViewAsType(source, R.id.tvMyScoreHeader, "field 'tvMyScoreHeader'", TextView.class);
        target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layoutHeader, "field 'layoutHeader'", ConstraintLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        // The third clickable view; its listener is removed in unbind like the other two.
        view = Utils.findRequiredView(source, R.id.btnChoosePhoto, "field 'btnChoosePhoto' and method 'onViewClicked'");
        target.btnChoosePhoto = Utils.castView(view, R.id.btnChoosePhoto, "field 'btnChoosePhoto'", Button.class);
        this.viewChoosePhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailTestActivity target = this.target;
        // The first unbind sets target to null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields, so later reads of them in the activity get null.
        target.imgBtnBackToolbar = null;
        target.tvTitleToolbar = null;
        target.imageView3 = null;
        target.textView33 = null;
        target.tvNameCandidate = null;
        target.textView35 = null;
        target.tvIDCandidate = null;
        target.textView38 = null;
        target.textView39 = null;
        target.tvIDTest = null;
        target.tvTimeTest = null;
        target.textView40 = null;
        target.textView41 = null;
        target.tvOtherScore = null;
        target.tvMyScore = null;
        target.textView44 = null;
        target.rcvTest = null;
        target.btnVerify = null;
        target.textView48 = null;
        target.textView49 = null;
        target.tvOtherScoreHeader = null;
        target.tvMyScoreHeader = null;
        target.layoutHeader = null;
        target.tvStatus = null;
        target.btnChoosePhoto = null;
        target.nestedScrollView = null;

        // Each kept view loses its listener, so later taps no longer reach the activity.
        this.viewBackToolbar.setOnClickListener(null);
        this.viewBackToolbar = null;
        this.viewVerify.setOnClickListener(null);
        this.viewVerify = null;
        this.viewChoosePhoto.setOnClickListener(null);
        this.viewChoosePhoto = null;
    }
}
