/*
 * Tests the main screen of signed-in examiner 1 against the fake server. Setup stores an FCM
 * token, builds the activity and waits until the records adapter is set, the token has reached the
 * server and the user's name has loaded. This ensures that no request from start-up is still
 * pending when a test begins. The tests then check the shown user and records, where each drawer
 * entry and button leads, back-press handling of the drawer, reloading on resume, and logout.
 */
package com.galleto.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.view.View;

import app.learning.util.CryptoUtil;
import com.galleto.application.AppController;
import com.galleto.testing.ServerTest;
import com.galleto.ui.history.HistoryActivity;
import com.galleto.ui.listcandidates.ListCandidatesActivity;
import com.galleto.ui.login.LoginActivity;
import com.galleto.ui.remark.RemarkActivity;
import com.galleto.ui.splash.SplashActivity;
import com.galleto.ui.tabprofile.profile.ProfilesActivity;
import com.vn.galleto.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The main screen of a signed-in examiner, and logging out from its drawer. */
public class MainActivityTest extends ServerTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void open() {
        // The stored name is blanked so that the wait below also covers the resume's user load,
        // whose answer would otherwise store the user again after a logout.
        signIn("1").setName("");
        // Main sends this stored token to the server, which keeps it on the examiner.
        AppController.getInstance().getPreferences().putString("tokenFCM", "fcm-abc");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        waitUntil(() -> main.rcv.getAdapter() != null && server.examiner("1").has("fcm_token")
                && "Nguyễn Văn An".equals(main.tvName.getText().toString()));
    }

    /**
     * Consumes and returns the class name of the next started activity.
     */
    private String next() {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsUserRecentRecordsWithLabelsAndSendsFcmToken() {
        assertEquals("Nguyễn Văn An", main.tvName.getText().toString());
        assertEquals("ID TDV001", main.tvId.getText().toString());
        assertEquals("fcm-abc", server.examiner("1").get("fcm_token").getAsString());
        assertEquals(View.VISIBLE, main.cardView5.getVisibility());
        AdapterHistory rows = (AdapterHistory) main.rcv.getAdapter();
        assertEquals(4, rows.getItemCount());
        String[][] expected = {{"Hoàn thành", "#7ED321"}, {"Thi lại", "#2B3A8B"}, {"Phúc khảo", "#F76B1C"}};
        for (int i = 0; i < 3; i++) {
            AdapterHistory.NewCourseViewHolder row = rows.onCreateViewHolder(main.rcv, 0);
            // Positions 1 to 3 carry the three different labels.
            rows.onBindViewHolder(row, i + 1);
            assertEquals(expected[i][0], row.tvLeft2.getText().toString());
            assertEquals(Color.parseColor(expected[i][1]), row.tvLeft2.getCurrentTextColor());
        }
    }

    @Test
    public void drawerEntriesAndButtonsOpenTheirScreens() {
        // ids[i] must lead to screens[i].
        int[] ids = {R.id.nav_qr, R.id.nav_history, R.id.nav_phuckhao, R.id.profile, R.id.btnQR, R.id.btnManager, R.id.tvMore};
        Class<?>[] screens = {ListCandidatesActivity.class, HistoryActivity.class, RemarkActivity.class, ProfilesActivity.class,
                ListCandidatesActivity.class, RemarkActivity.class, HistoryActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(main.findViewById(ids[i]));
            assertEquals(screens[i].getName(), next());
        }
    }

    /** The drawer slides as it is drawn; nothing draws here, so its steps are run by hand. */
    private void settleDrawer() {
        // Twenty steps of 50 ms give the slide time to complete.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            main.drawer.computeScroll();
        }
    }

    @Test
    public void backClosesTheOpenDrawerFirst() {
        click(main.imgHome);
        settleDrawer();
        assertTrue(main.drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, the first back only closes it; the second back finishes the
        // activity.
        main.onBackPressed();
        settleDrawer();
        assertFalse(main.drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void eachResumeReloadsTheUser() {
        server.examiner("1").addProperty("name", "Tên mới");
        // Pausing and resuming triggers the user reload, which picks up the name changed on the
        // server.
        controller.pause().resume();
        waitUntil(() -> "Tên mới".equals(main.tvName.getText().toString()));
        assertEquals("Tên mới", AppController.getInstance().getProfile().getName());
    }

    @Test
    public void logoutFromDrawerClearsSessionThenSplashShowsLogin() {
        // Logout ends the session on the server, clears the profile, leaves a stored profile that
        // decrypts to "" and opens the splash, which then sends the user to login.
        click(main.navLogout);
        waitUntil(main::isFinishing);
        assertEquals(SplashActivity.class.getName(), next());
        assertFalse(server.isSignedIn("1"));
        assertNull(AppController.getInstance().getProfile());
        assertEquals("", CryptoUtil.getInstance().decrypt(AppController.getInstance().getPreferences().getString("profile")));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutWithNoStoredUserShowsExpiredDialogWithoutRequest() {
        int hits = server.hits();
        // With no stored user, logout shows the expired dialog, makes no request and leaves the
        // server session signed in.
        AppController.getInstance().setProfile(null);
        click(main.navLogout);
        assertEquals(AppController.getInstance().getString(R.string.expired_token), dialogText());
        assertEquals(hits, server.hits());
        assertTrue(server.isSignedIn("1"));
    }
}
