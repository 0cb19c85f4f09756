/*
 * Tests the profile tab's ProfilesActivity against the ServerTest server. The stored user is
 * fetched again on create and on every resume. With permissions granted, an avatar tap goes
 * through the photo picker and the crop screen, and the upload makes the stored avatar equal the
 * server's. Logout signs the examiner out on the server, clears the profile and starts
 * SplashActivity, even when the answer comes after the screen is gone. The controller field keeps
 * the last screen built so that tests can drive its later lifecycle steps.
 */
package com.galleto.ui.tabprofile.profile;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.learning.User;
import com.galleto.application.AppController;
import com.galleto.testing.ServerTest;
import com.galleto.ui.splash.SplashActivity;
import com.galleto.ui.tabprofile.Avatars;
import com.vn.galleto.R;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile screen reloads the stored user from the server, uploads a cropped avatar, and logs out from its button. */
public class ProfilesActivityTest extends ServerTest {
    private ActivityController<ProfilesActivity> controller;

    private ProfilesActivity open() {
        controller = Robolectric.buildActivity(ProfilesActivity.class).setup();
        return controller.get();
    }

    /**
     * Opens the screen, which loads the user as it is created and again as it resumes; the server's
     * name changes in between, so this returns once both have answered (a late one would undo what follows).
     */
    private ProfilesActivity openLoaded(String renamed) {
        controller = Robolectric.buildActivity(ProfilesActivity.class).create();
        ProfilesActivity p = controller.get();
        // The name appears once the load made at create has answered, so the rename below cannot
        // be overwritten by that first answer.
        waitUntil(() -> p.tvName.length() > 0);
        // Renaming on the server between the two loads gives a name that only the load made at
        // resume can show.
        server.examiner("1").addProperty("name", renamed);
        controller.start().postCreate(null).resume().visible();
        waitUntil(() -> renamed.equals(p.tvName.getText().toString()));
        return p;
    }

    private static String text(TextView... views) {
        StringBuilder s = new StringBuilder();
        // Each value is followed by '|', so seven views give seven separators, the last one
        // trailing, as in the expected string below.
        for (TextView v : views) s.append(v.getText()).append('|');
        return s.toString();
    }

    @Test
    public void showsUserFromServerOnOpenAndOnEveryResume() {
        signIn("1");
        ProfilesActivity p = openLoaded("An trên máy chủ");
        assertEquals("an@galleto.vn|0901000001|TDV001|Cơ sở Hà Nội|1990-04-12|NAM|Thẩm định viên|",
                text(p.tvEmail, p.tvSDT, p.tvID, p.tvClass, p.tvBirth, p.tvGender, p.tvNamePosition));
        server.examiner("1").addProperty("gender", 2);
        // A pause and a resume start another load, and that load brings the gender changed on the
        // server just above.
        controller.pause().resume();
        waitUntil(() -> "Nữ".equals(p.tvGender.getText().toString()));
        // The server's gender 2 is stored as 2 in the profile and shown as Nữ.
        assertEquals(2, AppController.getInstance().getProfile().getGender());
    }

    @Test
    public void croppedAvatarIsUploadedAndProfileReloads() throws Exception {
        signIn("1");
        ProfilesActivity p = openLoaded("An");
        shadowOf(p.getApplication()).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        click(p.imageView3);
        ShadowActivity.IntentForResult picker = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(233, picker.requestCode);
        // The picked path comes back as the photo picker gives it.
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(Avatars.photo(p).getPath()));
        shadowOf(p).receiveResult(picker.intent, RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        Avatars.crop(p);
        // The test passes only once the stored avatar equals the server's and is not empty, so an
        // empty avatar on both sides does not count.
        waitUntil(() -> server.examiner("1").get("avatar").getAsString().equals(AppController.getInstance().getProfile().getAvatar())
                && !AppController.getInstance().getProfile().getAvatar().isEmpty());
    }

    @Test
    public void logoutButtonLogsOutAndOpensSplash() {
        signIn("1");
        ProfilesActivity p = openLoaded("An sau khi mở");
        click(p.btnLogout);
        // The screen finishes itself when logout is done, so waiting for that means the answer has
        // been handled.
        waitUntil(p::isFinishing);
        assertFalse(server.isSignedIn("1"));
        assertNull(AppController.getInstance().getProfile());
        assertEquals(SplashActivity.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLogoutAnswerAfterTheScreenIsGoneIsDropped() throws InterruptedException {
        signIn("1");
        ProfilesActivity p = openLoaded("An");
        synchronized (server) { // holds the server's answer until the screen is gone
            click(p.btnLogout);
            // The screen is paused, stopped and destroyed while the server is still held, so the
            // logout answer arrives after it is gone.
            controller.pause().stop().destroy();
        }
        waitUntil(() -> !server.isSignedIn("1"));
        // Gives the answer time to come back, then runs whatever it posted to the main looper; the
        // test passes as long as none of that throws.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noStoredProfileSaysNotFoundWithoutRequest() {
        open();
        // With no profile stored, the screen toasts "not found", any dialog it showed is already
        // closed, and no request is made.
        assertEquals("not found", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, server.hits());
    }

    @Test
    public void answer401OrTransportFailureShowsExpiredDialog() {
        String expired = AppController.getInstance().getString(R.string.expired_token);
        // A profile with id 999, which the server does not know; the test name says the server
        // answers 401, and the expired-token dialog is expected.
        User stranger = new User();
        stranger.setUserId("999");
        AppController.getInstance().setProfile(stranger);
        open();
        waitUntil(() -> expired.equals(dialogText()));
        // The first screen is destroyed before the server stops. The second open has a valid
        // session but fails at transport, and it must show the same dialog.
        controller.destroy();
        server.stop();
        signIn("1");
        open();
        waitUntil(() -> expired.equals(dialogText()));
    }
}
