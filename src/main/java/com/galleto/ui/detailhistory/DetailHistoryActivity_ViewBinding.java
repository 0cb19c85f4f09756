/*
 * Connects DetailHistoryActivity's fields and click handlers to its views, then undoes it. The
 * one-argument constructor searches the activity's decor view; the two-argument one looks up each
 * id in source, casts it, and for the four clickable ids installs a listener that calls the
 * matching handler. unbind must run at most once: it nulls every field and removes those four
 * listeners through the views it remembered.
 */
package com.galleto.ui.detailhistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vn.galleto.R;

public class DetailHistoryActivity_ViewBinding implements Unbinder {
    private DetailHistoryActivity target;

    /**
     * Kept so unbind can remove the listeners after the activity's fields are cleared; btnQR has
     * no field on the activity, so its field here is its only reference.
     */
    private View viewImgBtnBackToolbar;
    private View viewBtnVerify;
    private View viewImgPhotoUpload;
    private View viewBtnQR;

    @UiThread
    public DetailHistoryActivity_ViewBinding(DetailHistoryActivity target) {
        // The decor view is the window's root, so every id in the activity's layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailHistoryActivity_ViewBinding(final DetailHistoryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description when the id is
        // absent, so the text names both the field and the method that need it.
        view = Utils.findRequiredView(source, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar' and method 'onViewClicked'");
        // castView throws if the view is not an ImageView, with the same kind of described
        // message.
        target.imgBtnBackToolbar = Utils.castView(view, R.id.imgBtn_back_toolbar, "field 'imgBtnBackToolbar'", ImageView.class);
        viewImgBtnBackToolbar = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one from any such
        // listener is still pending on the main thread, so a double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The View overload of onViewClicked switches on the view id, so back and verify
                // share it.
                target.onViewClicked(p0);
            }
        });
        target.tvTitleToolbar = Utils.findRequiredViewAsType(source, R.id.tvTitle_toolbar, "field 'tvTitleToolbar'", TextView.class);
        target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
        target.textView43 = Utils.findRequiredViewAsType(source, R.id.textView43, "field 'textView43'", TextView.class);
        target.tvPosition2 = Utils.findRequiredViewAsType(source, R.id.tvPosition2, "field 'tvPosition2'", TextView.class);
        target.textView45 = Utils.findRequiredViewAsType(source, R.id.textView45, "field 'textView45'", TextView.class);
        target.tvAbility2 = Utils.findRequiredViewAsType(source, R.id.tvAbility2, "field 'tvAbility2'", TextView.class);
        target.textView33 = Utils.findRequiredViewAsType(source, R.id.textView33, "field 'textView33'", TextView.class);
        target.tvNameCandidate = Utils.findRequiredViewAsType(source, R.id.tvNameCandidate, "field 'tvNameCandidate'", TextView.class);
        target.textView35 = Utils.findRequiredViewAsType(source, R.id.textView35, "field 'textView35'", TextView.class);
        target.tvIDCandidate = Utils.findRequiredViewAsType(source, R.id.tvIDCandidate, "field 'tvIDCandidate'", TextView.class);
        target.textView38 = Utils.findRequiredViewAsType(source, R.id.textView38, "field 'textView38'", TextView.class);
        target.textView39 = Utils.findRequiredViewAsType(source, R.id.textView39, "field 'textView39'", TextView.class);
        target.tvMyScore = Utils.findRequiredViewAsType(source, R.id.tvMyScore, "field 'tvMyScore'", TextView.class);
        target.textView40 = Utils.findRequiredViewAsType(source, R.id.textView40, "field 'textView40'", TextView.class);
        target.tvIDTest = Utils.findRequiredViewAsType(source, R.id.tvIDTest, "field 'tvIDTest'", TextView.class);
        target.tvTimeTest = Utils.findRequiredViewAsType(source, R.id.tvTimeTest, "field 'tvTimeTest'", TextView.class);
        target.textView34 = Utils.findRequiredViewAsType(source, R.id.textView34, "field 'textView34'", TextView.class);
        target.tvDateTest = Utils.findRequiredViewAsType(source, R.id.tvDateTest, "field 'tvDateTest'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        // Same pattern as the back button: one view becomes both the btnVerify field and the
        // source of its clicks.
        view = Utils.findRequiredView(source, R.id.btnVerify, "field 'btnVerify' and method 'onViewClicked'");
        target.btnVerify = Utils.castView(view, R.id.btnVerify, "field 'btnVerify'", TextView.class);
        viewBtnVerify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cardView5 = Utils.findRequiredViewAsType(source, R.id.cardView5, "field 'cardView5'", CardView.class);
        view = Utils.findRequiredView(source, R.id.imgPhotoUpload, "field 'imgPhotoUpload' and method 'onViewPhotoClicked'");
        target.imgPhotoUpload = Utils.castView(view, R.id.imgPhotoUpload, "field 'imgPhotoUpload'", ImageView.class);
        viewImgPhotoUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewPhotoClicked();
            }
        });
        // btnQR is bound only for its click, with no field, and calls the no-argument
        // onViewClicked, which opens the QR scanner.
        view = Utils.findRequiredView(source, R.id.btnQR, "method 'onViewClicked'");
        viewBtnQR = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailHistoryActivity target = this.target;
        // A second unbind throws instead of doing nothing, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected even if the activity object lives on.
        target.imgBtnBackToolbar = null;
        target.tvTitleToolbar = null;
        target.imageView3 = null;
        target.textView43 = null;
        target.tvPosition2 = null;
        target.textView45 = null;
        target.tvAbility2 = null;
        target.textView33 = null;
        target.tvNameCandidate = null;
        target.textView35 = null;
        target.tvIDCandidate = null;
        target.textView38 = null;
        target.textView39 = null;
        target.tvMyScore = null;
        target.textView40 = null;
        target.tvIDTest = null;
        target.tvTimeTest = null;
        target.textView34 = null;
        target.tvDateTest = null;
        target.tvStatus = null;
        target.rcv = null;
        target.btnVerify = null;
        target.cardView5 = null;
        target.imgPhotoUpload = null;

        // Listeners are removed through the remembered views because the activity fields were just
        // set to null, and btnQR never had a field.
        viewImgBtnBackToolbar.setOnClickListener(null);
        viewImgBtnBackToolbar = null;
        viewBtnVerify.setOnClickListener(null);
        viewBtnVerify = null;
        viewImgPhotoUpload.setOnClickListener(null);
        viewImgPhotoUpload = null;
        viewBtnQR.setOnClickListener(null);
        viewBtnQR = null;
    }
}
