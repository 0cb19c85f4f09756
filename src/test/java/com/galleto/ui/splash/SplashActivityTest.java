/*
 * Checks how SplashActivity routes at launch. Without a stored session it starts LoginActivity at
 * once and never calls the server. With a session it reloads the examiner from the server and
 * stores the fresh profile. It starts MainActivity only after a two-second delay on the main
 * looper.
 */
package com.galleto.ui.splash;

import static com.galleto.testing.ServerTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.galleto.application.AppController;
import com.galleto.testing.ServerTest;
import com.galleto.ui.login.LoginActivity;
import com.galleto.ui.main.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The launcher with and without a stored session. */
public class SplashActivityTest extends ServerTest {

    @Test
    public void noStoredSessionOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, server.hits());
    }

    @Test
    public void storedSessionFetchesUserThenOpensMainTwoSecondsLater() {
        signIn("1");
        server.examiner("1").addProperty("name", "Tên mới");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits until the main looper holds a task that is due in the future, so that idling for
        // two seconds below runs it.
        waitUntil(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > SystemClock.uptimeMillis());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Nothing has been started before this point; advancing the clock by two seconds lets the
        // delayed start of MainActivity run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Tên mới", AppController.getInstance().getProfile().getName());
    }
}
