/*
 * Connects a ProfilesActivity to its layout: each annotated field is looked up by id in a source
 * view and assigned, and the three clickable views get debouncing listeners that call back into
 * the activity. imageView3 and btnLogout both call onViewClicked(View), which switches on the id,
 * while imgHome calls the no-argument onViewClicked. unbind() reverses all of this, nulling the
 * fields and detaching the listeners, and may run only once.
 */
package com.galleto.ui.tabprofile.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vn.galleto.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfilesActivity_ViewBinding implements Unbinder {
  private ProfilesActivity target;

  private View imageView3View;

  private View imgHomeView;

  private View btnLogoutView;

  @UiThread
  public ProfilesActivity_ViewBinding(ProfilesActivity target) {
    // Without an explicit source, the window's decor view is searched, so the activity's content
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfilesActivity_ViewBinding(final ProfilesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout; the description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.imageView3, "field 'imageView3' and method 'onViewClicked'");
    // castView then throws if the found view is not an ImageView.
    target.imageView3 = Utils.castView(view, R.id.imageView3, "field 'imageView3'", ImageView.class);
    // The View is kept so unbind() can remove its listener later.
    imageView3View = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgHome, "field 'imgHome' and method 'onViewClicked'");
    target.imgHome = Utils.castView(view, R.id.imgHome, "field 'imgHome'", ImageView.class);
    imgHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument overload is the one that closes the screen through onBackPressed.
        target.onViewClicked();
      }
    });
    // Fields without a click handler keep no separate View reference, so unbind() only nulls them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.imgAvt = Utils.findRequiredViewAsType(source, R.id.imgAvt, "field 'imgAvt'", CircleImageView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.tvSDT = Utils.findRequiredViewAsType(source, R.id.tvSDT, "field 'tvSDT'", TextView.class);
    target.textView19 = Utils.findRequiredViewAsType(source, R.id.textView19, "field 'textView19'", TextView.class);
    target.tvNamePosition = Utils.findRequiredViewAsType(source, R.id.tvNamePosition, "field 'tvNamePosition'", TextView.class);
    target.textView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'textView21'", TextView.class);
    target.tvID = Utils.findRequiredViewAsType(source, R.id.tvID, "field 'tvID'", TextView.class);
    target.textView37 = Utils.findRequiredViewAsType(source, R.id.textView37, "field 'textView37'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tvBirth, "field 'tvBirth'", TextView.class);
    target.textView42 = Utils.findRequiredViewAsType(source, R.id.textView42, "field 'textView42'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
    target.textView46 = Utils.findRequiredViewAsType(source, R.id.textView46, "field 'textView46'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.textView47 = Utils.findRequiredViewAsType(source, R.id.textView47, "field 'textView47'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.cardView4 = Utils.findRequiredViewAsType(source, R.id.cardView4, "field 'cardView4'", CardView.class);
    // btnLogout gets the same find, cast, keep and listen sequence as imageView3.
    view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btnLogout, "field 'btnLogout'", TextView.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilesActivity target = this.target;
    // Clearing target first makes a repeated unbind() fail with IllegalStateException rather than
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped so the activity no longer points at views of its discarded
    // layout.
    target.imageView3 = null;
    target.imgHome = null;
    target.tvName = null;
    target.imgAvt = null;
    target.textView4 = null;
    target.textView6 = null;
    target.tvSDT = null;
    target.textView19 = null;
    target.tvNamePosition = null;
    target.textView21 = null;
    target.tvID = null;
    target.textView37 = null;
    target.tvBirth = null;
    target.textView42 = null;
    target.tvClass = null;
    target.textView46 = null;
    target.tvEmail = null;
    target.textView47 = null;
    target.tvGender = null;
    target.cardView4 = null;
    target.btnLogout = null;

    // Each anonymous listener captured the final target, so removing it keeps these views from
    // holding the activity alive.
    imageView3View.setOnClickListener(null);
    imageView3View = null;
    imgHomeView.setOnClickListener(null);
    imgHomeView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
