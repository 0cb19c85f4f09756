/*
 * Shared base for the Robolectric screen tests. Before each test it reopens ButterKnife's static
 * click gate, starts a new StubServer and puts its URL in the galleto.server system property, and
 * after each test it stops that server. The static helpers pump the main looper, where replies and
 * the click re-enabling land: once after a click, or repeatedly until a condition holds. Other
 * helpers read text from the newest dialog. signIn reads the examiner record from the running
 * server, so it only works inside a test, after startServer has run.
 */
package com.galleto.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.learning.User;
import butterknife.internal.DebouncingOnClickListener;
import com.galleto.application.AppController;
import com.galleto.server.StubServer;
import com.google.gson.Gson;
import com.vn.galleto.R;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Base of the tests against the server stand-in: a fresh StubServer per test, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // A click left un-idled by an earlier test leaves ButterKnife's shared click gate shut.
        Field gate = DebouncingOnClickListener.class.getDeclaredField("enabled");
        gate.setAccessible(true);
        gate.set(null, true);
        server = new StubServer(0);
        // Set after the server has started, so the property carries this test's own server URL
        // rather than one from an earlier test.
        System.setProperty("galleto.server", server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper (where answers are delivered) until done holds; fails after 10 s. */
    public static void waitUntil(BooleanSupplier done) {
        // The deadline is in wall-clock time; with 20 ms sleeps between rounds it allows at most
        // about 500 rounds before failing.
        long end = System.currentTimeMillis() + 10_000;
        // Idles once before the first check, so a condition already met by queued work passes
        // without sleeping; each later round sleeps, then idles again before the next check.
        for (shadowOf(Looper.getMainLooper()).idle(); !done.getAsBoolean(); shadowOf(Looper.getMainLooper()).idle()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Clicks like a user: ButterKnife's click listeners ignore clicks until a task they post has
     * run, so the main looper is idled after each one.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores seed examiner id as the signed-in profile, as a login would. */
    protected User signIn(String id) {
        // The examiner record arrives from the server as JSON and is parsed with Gson into the
        // app's User type before it is stored.
        User user = new Gson().fromJson(server.examiner(id), User.class);
        AppController.getInstance().setProfile(user);
        return user;
    }

    /** The text of the latest MessageDialog, or null when none is showing. */
    public static String dialogText() {
        return dialogText(R.id.dialog_content);
    }

    /** The text of view id in the latest dialog, or null when that dialog is not showing or has no such view. */
    public static String dialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the newest dialog is looked at, so an older dialog still showing beneath it counts
        // as none.
        return d != null && d.isShowing() && d.findViewById(id) != null ? ((TextView) d.findViewById(id)).getText().toString() : null;
    }
}
