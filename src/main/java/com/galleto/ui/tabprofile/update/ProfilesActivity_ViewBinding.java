/*
 * Finds each view in the activity's layout and binds it to the activity. A missing view, or one of
 * the wrong type, makes the Utils lookup throw during construction, naming the field or method
 * from the description string. The activity's layout must therefore be set before binding.
 */
package com.galleto.ui.tabprofile.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vn.galleto.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Butter Knife binding for ProfilesActivity. The constructor assigns its views and click
 * listeners, and unbind() undoes both.
 */
public class ProfilesActivity_ViewBinding implements Unbinder {
  private ProfilesActivity target;

  private View viewProfileImage;

  private View viewBtnBack;

  @UiThread
  public ProfilesActivity_ViewBinding(ProfilesActivity target) {
    // Binds against the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfilesActivity_ViewBinding(final ProfilesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'onViewClicked'");
    target.profileImage = Utils.castView(view, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    // Kept so that unbind() can detach the click listener later.
    viewProfileImage = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'nameTxt'", TextView.class);
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
    target.nameTxt1 = Utils.findRequiredViewAsType(source, R.id.name_txt_1, "field 'nameTxt1'", EditText.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // The back button has no field on the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilesActivity target = this.target;
    // unbind() may run only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared before the fields are reset.
    this.target = null;

    target.profileImage = null;
    target.nameTxt = null;
    target.phoneTxt = null;
    target.nameTxt1 = null;
    target.swipe = null;

    // Listeners are detached so the views no longer call back into the activity after unbind.
    viewProfileImage.setOnClickListener(null);
    viewProfileImage = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
