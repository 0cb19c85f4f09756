/*
 * Checks how a screen reacts to connectivity broadcasts. With no active network, LoginActivity
 * starts ActivityNetwork once, and a repeated offline broadcast starts nothing more. A connected
 * Wi-Fi network then makes the open ActivityNetwork finish, and its back image also finishes it.
 * No StubServer is involved, so the class runs on the plain Robolectric runner and only borrows
 * the click helper.
 */
package com.galleto.ui.base;

import static com.galleto.testing.ServerTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.galleto.ui.login.LoginActivity;
import com.vn.galleto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The lost-connection screen. */
@RunWith(RobolectricTestRunner.class)
public class ActivityNetworkTest {

    @Test
    public void goingOfflineOpensItOnceAndTheConnectionReturningClosesIt() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network reported, the broadcast below is the offline case.
        shadowOf(cm).setActiveNetworkInfo(null);
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcast receivers run on the main looper, so it is idled before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityNetwork.class.getName(), opened.getComponent().getClassName());
        // Built from the intent LoginActivity sent, with whatever extras that intent carried.
        ActivityNetwork lost = Robolectric.buildActivity(ActivityNetwork.class, opened).setup().get();
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // The earlier getNextStartedActivity call took the first intent off the queue, so null
        // here means the second offline broadcast opened no second copy.
        assertNull(shadowOf(screen).getNextStartedActivity());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // The connected Wi-Fi state goes out through LoginActivity's broadcast, yet it must finish
        // the separately built ActivityNetwork.
        assertTrue(lost.isFinishing());
    }

    @Test
    public void backButtonClosesIt() {
        ActivityNetwork lost = Robolectric.buildActivity(ActivityNetwork.class).setup().get();
        click(lost.findViewById(R.id.imgBack));
        assertTrue(lost.isFinishing());
    }
}
