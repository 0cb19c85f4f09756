/*
 * Connects MainActivity's annotated fields and click handlers to views under a given root, and
 * undoes that on unbind. The constructor finds each required view by id, casts it to the field's
 * type and stores it on the activity. For clickable views it also keeps the view in a private
 * field and installs a listener that forwards to the matching activity method. unbind clears every
 * field it set and every listener it installed, then drops its own references; it may run only
 * once.
 */
package com.galleto.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vn.galleto.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, which is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * Each view field here holds a view that received a click listener, kept only so unbind can
   * remove that listener again.
   */
  private View viewImgHome;

  private View viewBtnQR;

  private View viewBtnManager;

  private View viewTvMore;

  private View viewNavQr;

  private View viewNavHistory;

  private View viewNavPhuckhao;

  private View viewNavNotify;

  private View viewNavLogout;

  private View viewProfile;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so the whole activity hierarchy is searched; the
    // layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // under source or the view has another type, so a layout lacking any of these ids fails at
    // bind time instead of leaving a null field.
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    // A view that is both a field and a click target is looked up once with findRequiredView and
    // then cast, so one lookup serves both; the description string names both for the error
    // message.
    view = Utils.findRequiredView(source, R.id.imgHome, "field 'imgHome' and method 'clickHome'");
    target.imgHome = Utils.castView(view, R.id.imgHome, "field 'imgHome'", ImageView.class);
    viewImgHome = view;
    // DebouncingOnClickListener suppresses a rapid second click, so one tap cannot start the same
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHome();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.imgAvt = Utils.findRequiredViewAsType(source, R.id.imgAvt, "field 'imgAvt'", CircleImageView.class);
    // btnQR and btnManager share onViewMainClicked, which receives the clicked view and switches
    // on its id.
    view = Utils.findRequiredView(source, R.id.btnQR, "field 'btnQR' and method 'onViewMainClicked'");
    target.btnQR = Utils.castView(view, R.id.btnQR, "field 'btnQR'", TextView.class);
    viewBtnQR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMainClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnManager, "field 'btnManager' and method 'onViewMainClicked'");
    target.btnManager = Utils.castView(view, R.id.btnManager, "field 'btnManager'", TextView.class);
    viewBtnManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMainClicked(v);
      }
    });
    target.cardView4 = Utils.findRequiredViewAsType(source, R.id.cardView4, "field 'cardView4'", CardView.class);
    target.textView36 = Utils.findRequiredViewAsType(source, R.id.textView36, "field 'textView36'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    // tvMore calls the no-argument onViewClicked overload, which opens history directly; the
    // overload taking a View is the drawer handler.
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.cardView5 = Utils.findRequiredViewAsType(source, R.id.cardView5, "field 'cardView5'", CardView.class);
    target.imgBackNav = Utils.findRequiredViewAsType(source, R.id.imgBackNav, "field 'imgBackNav'", ImageView.class);
    target.imgAvatarProfile = Utils.findRequiredViewAsType(source, R.id.imgAvatarProfile, "field 'imgAvatarProfile'", CircleImageView.class);
    target.tvNameProfile = Utils.findRequiredViewAsType(source, R.id.tvNameProfile, "field 'tvNameProfile'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    // Each drawer entry forwards the clicked view to onViewClicked(View), so the view's id decides
    // which screen opens.
    view = Utils.findRequiredView(source, R.id.nav_qr, "field 'navQr' and method 'onViewClicked'");
    target.navQr = Utils.castView(view, R.id.nav_qr, "field 'navQr'", LinearLayout.class);
    viewNavQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_history, "field 'navHistory' and method 'onViewClicked'");
    target.navHistory = Utils.castView(view, R.id.nav_history, "field 'navHistory'", LinearLayout.class);
    viewNavHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_phuckhao, "field 'navPhuckhao' and method 'onViewClicked'");
    target.navPhuckhao = Utils.castView(view, R.id.nav_phuckhao, "field 'navPhuckhao'", LinearLayout.class);
    viewNavPhuckhao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_notify, "field 'navNotify' and method 'onViewClicked'");
    target.navNotify = Utils.castView(view, R.id.nav_notify, "field 'navNotify'", LinearLayout.class);
    viewNavNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nav_logout, "field 'navLogout' and method 'onViewClicked'");
    target.navLogout = Utils.castView(view, R.id.nav_logout, "field 'navLogout'", LinearLayout.class);
    viewNavLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three drawer views are assigned as fields only; no click listener is installed on them
    // here.
    target.navCSetting = Utils.findRequiredViewAsType(source, R.id.nav_c_setting, "field 'navCSetting'", LinearLayout.class);
    target.navDriver = Utils.findRequiredViewAsType(source, R.id.nav_driver, "field 'navDriver'", LinearLayout.class);
    target.navCustomer = Utils.findRequiredViewAsType(source, R.id.nav_customer, "field 'navCustomer'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // The profile view is bound for its click alone; MainActivity has no field for it, so
    // viewProfile is the only reference this class holds.
    view = Utils.findRequiredView(source, R.id.profile, "method 'onViewClicked'");
    viewProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and cleared first, so a repeated unbind throws instead of
    // clearing twice, while the local still reaches the activity's fields.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the view hierarchy; any later use
    // of these fields in the activity sees null.
    target.imageView3 = null;
    target.imgHome = null;
    target.tvName = null;
    target.tvId = null;
    target.imgAvt = null;
    target.btnQR = null;
    target.btnManager = null;
    target.cardView4 = null;
    target.textView36 = null;
    target.rcv = null;
    target.tvMore = null;
    target.cardView5 = null;
    target.imgBackNav = null;
    target.imgAvatarProfile = null;
    target.tvNameProfile = null;
    target.tvPoint = null;
    target.navQr = null;
    target.navHistory = null;
    target.navPhuckhao = null;
    target.navNotify = null;
    target.navLogout = null;
    target.navCSetting = null;
    target.navDriver = null;
    target.navCustomer = null;
    target.drawerLayout = null;

    // Each listener is an anonymous class that captures target, so removing it stops the views
    // from keeping the activity reachable.
    viewImgHome.setOnClickListener(null);
    viewImgHome = null;
    viewBtnQR.setOnClickListener(null);
    viewBtnQR = null;
    viewBtnManager.setOnClickListener(null);
    viewBtnManager = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewNavQr.setOnClickListener(null);
    viewNavQr = null;
    viewNavHistory.setOnClickListener(null);
    viewNavHistory = null;
    viewNavPhuckhao.setOnClickListener(null);
    viewNavPhuckhao = null;
    viewNavNotify.setOnClickListener(null);
    viewNavNotify = null;
    viewNavLogout.setOnClickListener(null);
    viewNavLogout = null;
    viewProfile.setOnClickListener(null);
    viewProfile = null;
  }
}
