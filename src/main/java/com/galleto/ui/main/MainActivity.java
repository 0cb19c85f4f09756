/*
 * Main screen showing the signed-in user's name, code and avatar, a list of exam records, and a
 * drawer whose entries open other screens or log out. The activity is the view in a view,
 * presenter and interactor loop. When a stored user exists, initData builds a MainPresenterImpl
 * and asks it to send the FCM token and load history. onResume asks for fresh user info. Results
 * come back through showHistory, onUserLoaded, onLogout and onTokenExpired. The user shown is
 * always read from AppController's stored profile, and one LoadingDialog is shown and hidden by
 * the presenter around requests.
 */
package com.galleto.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.learning.Course;
import app.learning.ExamRecord;
import app.learning.User;
import com.learning.util.ImageLoader;
import com.learning.util.PhoneUtils;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.galleto.application.AppController;
import com.galleto.ui.base.BaseActivity;
import com.galleto.ui.history.HistoryActivity;
import com.galleto.ui.listcandidates.ListCandidatesActivity;
import com.galleto.ui.remark.RemarkActivity;
import com.galleto.ui.scanqr.ScannerQr;
import com.galleto.ui.splash.SplashActivity;
import com.galleto.ui.tabprofile.profile.ProfilesActivity;
import com.galleto.ui.views.LoadingDialog;
import com.vn.galleto.R;

import app.listener.CandidateSelectionListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MainActivity extends BaseActivity implements MainContract.MainView, OnMapReadyCallback, CandidateSelectionListener {
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.imgHome)
    ImageView imgHome;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.imgAvt)
    CircleImageView imgAvt;
    @BindView(R.id.btnQR)
    TextView btnQR;
    @BindView(R.id.btnManager)
    TextView btnManager;
    @BindView(R.id.cardView4)
    CardView cardView4;
    @BindView(R.id.textView36)
    TextView textView36;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.cardView5)
    CardView cardView5;
    @BindView(R.id.imgBackNav)
    ImageView imgBackNav;
    @BindView(R.id.imgAvatarProfile)
    CircleImageView imgAvatarProfile;
    @BindView(R.id.tvNameProfile)
    TextView tvNameProfile;
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @BindView(R.id.nav_qr)
    LinearLayout navQr;
    @BindView(R.id.nav_history)
    LinearLayout navHistory;
    @BindView(R.id.nav_phuckhao)
    LinearLayout navPhuckhao;
    @BindView(R.id.nav_notify)
    LinearLayout navNotify;
    @BindView(R.id.nav_logout)
    LinearLayout navLogout;
    @BindView(R.id.nav_c_setting)
    LinearLayout navCSetting;
    @BindView(R.id.nav_driver)
    LinearLayout navDriver;
    @BindView(R.id.nav_customer)
    LinearLayout navCustomer;
    LoadingDialog progressDialog;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * Snapshot of AppController's profile, taken in initData and again in onUserLoaded;
     * showUserInfo dereferences it, so it must be non-null whenever that runs.
     */
    private User user;
    private List<Course> items, sourceItems;
    /**
     * Turns a row position into the Course at that index in sourceItems and hands it to
     * onCourseSelected; the position must be within sourceItems' bounds.
     */
    private CandidateSelectionListener itemClickListener = new CandidateSelectionListener() {
        @Override
        public void onItemSelected ( int position ) {
            onCourseSelected(sourceItems.get(position));
        }
    };
    private void onCourseSelected ( final Course course ) {
    }

    @Override
    public void onMapReady ( GoogleMap googleMap ) {
    }

    @Override
    public void onItemSelected ( int position ) {
    }

    /**
     * Fills both name views and both avatar views from user. String.format with %s renders a null
     * name as the text null rather than throwing. The avatar is loaded only when its string is
     * non-null and non-empty, so an empty one leaves the current images in place. Example: code 42
     * gives the text ID 42.
     */
    private void showUserInfo () {
        tvNameProfile.setText(String.format("%s", user.getName()));
        if (user.getAvatar() != null && !user.getAvatar().isEmpty()) {
            ImageLoader.load(this, user.getAvatar(), imgAvatarProfile);
            ImageLoader.load(this, user.getAvatar(), imgAvt);
        }
        tvName.setText(String.format("%s", user.getName()));
        tvId.setText("ID " + user.getCode());
    }
    /**
     * Requests camera and storage-write permission together; RxPermissions' request emits a single
     * Boolean that is true only when every requested permission is granted, so the scanner opens
     * only then, and a denial or error does nothing.
     */
    private void requestPermissionsAndScan () {
        new RxPermissions(this)
                .request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Observer < Boolean >() {
                       @Override
                       public void onSubscribe ( Disposable disposable ) {
                       }

                       @Override
                       public void onNext ( Boolean granted ) {
                           if (granted) {
                               startActivity(new Intent(MainActivity.this, ScannerQr.class));
                           }
                       }

                       @Override
                       public void onError ( Throwable error ) {
                       }

                       @Override
                       public void onComplete () {
                       }
                   }
                );
    }

    /**
     * A new adapter is set on each call, so each result fully replaces the previous list; the
     * presenter calls this only with a non-empty list, which is also the only place the card
     * holding the list is made visible.
     */
    @Override
    public void showHistory(List<ExamRecord> histories) {
        rcv.setAdapter(new AdapterHistory(histories, this,this));
        cardView5.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.imgHome)
    public void clickHome () {
        drawer.openDrawer(Gravity.LEFT);
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void hideLoading () {
        // Also reached from responses to requests that never showed the dialog, such as a failed
        // user refresh.
        loadingDialog.hideDialog();
    }

    @Override
    public void onUserLoaded() {
        // The interactor stores the refreshed profile in AppController before this callback runs,
        // so this read picks up the new data rather than the earlier snapshot.
        user = AppController.getInstance().getProfile();
        showUserInfo();
    }

    @Override
    protected void onActivityResult ( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed () {
        // An open drawer is closed first. Otherwise the default back action runs only while
        // AppController's active flag is true; showFragment sets it false, and while it stays
        // false back presses are consumed here with no effect.
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            if (AppController.getInstance().getActive()) {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy () {
        // Detaching the view first makes network callbacks that arrive later stop at the
        // presenter's null checks instead of touching destroyed views; presenter must already
        // exist from initData.
        presenter.onDestroyView();
        super.onDestroy();
    }

    @Override
    protected void onPause () {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult ( int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case 1000: {
                // If request is cancelled, the result arrays are empty.
                int grantResult = grantResults[0];
                return;
            }
        }
    }

    @Override
    protected void onResume () {
        super.onResume();
        // Refreshes the profile each time the screen resumes; success updates the views through
        // onUserLoaded, and any failure, including no stored user, ends in onTokenExpired.
        presenter.loadUserInfo();
    }

    @Override
    protected void onStop () {
        super.onStop();
    }

    @OnClick(R.id.tvMore)
    public void onViewClicked () {
        startActivity(new Intent(this, HistoryActivity.class));
    }

    @OnClick({R.id.btnQR, R.id.btnManager})

    public void onViewMainClicked ( View view ) {
        switch (view.getId()) {
            case R.id.btnQR:
                startActivity(new Intent(this, ListCandidatesActivity.class));

                break;
            case R.id.btnManager:
                startActivity(new Intent(this, RemarkActivity.class));

                break;
        }
    }

    @Override
    public void onLogout() {
        // CLEAR_TOP with SINGLE_TOP reuses a SplashActivity already in the task and drops the
        // activities above it; finishAffinity then closes this activity and those below it sharing
        // its affinity.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Reached only after the server confirmed logout with code 200. The in-memory profile, the
        // stored profile and token keys are cleared and the music flag set false before the splash
        // screen starts.
        AppController.getInstance().setProfile(null);
        AppController.getInstance().getPreferences().remove("profile");
        AppController.getInstance().getPreferences().remove("token");
        AppController.getInstance().getPreferences().remove("token");
        AppController.getInstance().getPreferences().putBoolean("music", false);
        AppController.getInstance().setProfile(null);
        startActivity(intent);
        setResult(RESULT_CANCELED);
        finishAffinity();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initData() {
        // Presenter and dialog are created before the user check, so onResume, onDestroy and the
        // loading calls have objects to use even when no user is stored.
        presenter=new MainPresenterImpl(this);
        user = AppController.getInstance().getProfile();
        loadingDialog=new LoadingDialog(this);
        // With no stored profile nothing is requested from here and the user views stay unfilled.
        if (user == null) {
            showTokenExpiredDialog();
            return;
        }
        showUserInfo();
        // Only loadHistory shows the loading dialog; a failure in either request reaches the
        // presenter, which hides it.
        presenter.updateFcmToken();
        presenter.loadHistory();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        drawer = findViewById(R.id.drawer_layout);
        // The toggle has no toolbar; registering it as a drawer listener and calling syncState
        // keeps its state matched to the drawer's open or closed position.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        // The list takes no part in nested scrolling, and setHasFixedSize tells it adapter changes
        // do not alter its own size.
        ViewCompat.setNestedScrollingEnabled(rcv,false);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        rcv.setHasFixedSize(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getSnackbarAnchorId() {
        return R.id.drawer_layout;
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onTokenExpired() {
        showTokenExpiredDialog();
    }
    @OnClick({R.id.nav_qr, R.id.nav_history, R.id.nav_phuckhao, R.id.nav_notify, R.id.nav_logout, R.id.profile})

    public void onViewClicked(View view) {
        // Drawer entries and the profile view arrive here and the id picks the action. Logout goes
        // through the presenter, which shows loading and calls the server; local session data is
        // cleared only later, in onLogout, on success.
        switch (view.getId()) {
            case R.id.nav_c_setting:
                PhoneUtils.call(this,"0123456789");
                break;
            case R.id.profile:
                startActivity(new Intent(this, ProfilesActivity.class));
                break;
            case R.id.nav_history:
                startActivity(new Intent(this, HistoryActivity.class));
                break;
            case R.id.nav_qr:
                startActivity(new Intent(this, ListCandidatesActivity.class));
                break;
            case R.id.nav_phuckhao:
                startActivity(new Intent(this, RemarkActivity.class));

                break;

            case R.id.nav_logout:
                presenter.logout();
                break;
        }

    }

    public void showFragment(Fragment fragment) {
        // The fragment is added over drawer_layout rather than replacing it, so the main content
        // stays underneath, and clearing the active flag makes onBackPressed skip the default back
        // action. commit() applies the transaction asynchronously. getTag() on a fragment not yet
        // added is null.
        AppController.getInstance().setActive(false);
        getSupportFragmentManager().beginTransaction().add(R.id.drawer_layout, fragment, fragment.getTag()).commit();
    }


    private LoadingDialog loadingDialog;

    /**
     * Same drawer_layout view as drawerLayout, looked up again in initViews; clickHome and the
     * toggle use this reference.
     */
    DrawerLayout drawer;

    private MainContract.MainPresenter presenter;

    @Override
    public void showLoading() {
        loadingDialog.showDialog();
    }
}
