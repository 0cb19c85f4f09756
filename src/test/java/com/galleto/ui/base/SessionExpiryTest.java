/*
 * Covers what happens without a valid session. Screens show the expired_token dialog either at
 * once, when no profile is stored, or after the server refuses the stored profile. Confirming that
 * dialog clears the profile and restarts at SplashActivity. It also times AppController's expired
 * flag, which is set about two seconds after a screen pauses and cleared when the screen resumes.
 */
package com.galleto.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.learning.User;
import com.galleto.application.AppController;
import com.galleto.testing.ServerTest;
import com.galleto.ui.login.LoginActivity;
import com.galleto.ui.main.MainActivity;
import com.galleto.ui.splash.SplashActivity;
import com.vn.galleto.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** An unknown session ends in the expired-token dialog; the expiry timer. */
public class SessionExpiryTest extends ServerTest {
    private String expired() {
        return AppController.getInstance().getString(R.string.expired_token);
    }

    @Test
    public void noStoredProfileShowsDialogWithoutRequest() {
        // There is no signIn, so no profile exists: the dialog is already up when setup returns,
        // and the zero hit count shows that no request was made.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(expired(), dialogText());
        assertEquals(0, server.hits());
    }

    @Test
    public void anEarlierErrorDialogGivesWayToTheExpiredDialog() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.showErrorDialog("Lỗi trước đó");
        assertEquals("Lỗi trước đó", dialogText());
        // Asking for the profile with none stored puts the expired dialog above the earlier one,
        // and dialogText reads only the newest dialog.
        assertNull(login.getProfile());
        assertEquals(expired(), dialogText());
    }

    @Test
    public void serverAnswer401ShowsDialogAndConfirmClearsSessionToSplash() {
        User stranger = new User();
        // A user not read from the server, with only an id set; the server's 401 answer to it is
        // what brings up the dialog.
        stranger.setUserId("999");
        AppController.getInstance().setProfile(stranger);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> expired().equals(dialogText()));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button));
        assertNull(AppController.getInstance().getProfile());
        // Clearing the session leaves an empty string under the profile key rather than the old
        // value.
        assertEquals("", AppController.getInstance().getPreferences().getString("profile"));
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void pauseSetsExpiredAfterTwoSecondsAndResumeClearsIt() {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        AppController app = AppController.getInstance();
        long paused = System.currentTimeMillis();
        screen.pause();
        assertFalse(app.expired);
        waitUntil(() -> app.expired);
        // 1900 ms rather than 2000 leaves 100 ms of slack for the time between taking the
        // timestamp and the pause.
        assertTrue(System.currentTimeMillis() - paused >= 1900);
        screen.resume();
        assertFalse(app.expired);
    }
}
