/*
 * Tests the ProfilesActivity of the update package together with ProfileUpdatePresenterImpl. The
 * screen fills its name and phone fields from the profile loaded from the server and loads it
 * again on a swipe refresh. An avatar tap goes through a chooser and the crop screen to an upload.
 * Both presenter submit methods, and submitNewInfo from the profile package, save name, email,
 * phone and password on the server. A missing profile, a 401 answer or a stopped server gives a
 * toast or the expired-token dialog and leaves the stored profile unchanged.
 */
package com.galleto.ui.tabprofile.update;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;

import app.learning.User;
import com.galleto.application.AppController;
import com.galleto.testing.ServerTest;
import com.galleto.ui.tabprofile.Avatars;
import com.google.gson.JsonObject;
import com.vn.galleto.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The profile update screen shows and reloads the stored profile, uploads an avatar, sends new info. */
public class ProfileUpdateActivityTest extends ServerTest {
    private ProfilesActivity open() {
        return Robolectric.buildActivity(ProfilesActivity.class).setup().get();
    }

    private ProfilesActivity openSignedIn() {
        signIn("1");
        ProfilesActivity u = open();
        // The name field is filled only once the first load has answered, so later steps start
        // from a filled screen and do not race that answer.
        waitUntil(() -> u.nameTxt.length() > 0);
        return u;
    }

    private static String name() {
        return AppController.getInstance().getProfile().getName();
    }

    @Test
    public void showsStoredProfileAndSwipeReloadsIt() {
        ProfilesActivity u = openSignedIn();
        assertEquals("Nguyễn Văn An|0901000001|Nguyễn Văn An",
                u.nameTxt.getText() + "|" + u.phoneTxt.getText() + "|" + u.nameTxt1.getText());
        server.examiner("1").addProperty("name", "An mới");
        // Refreshing is switched on first, so the check below shows that the screen switched it
        // off after reloading.
        u.swipe.setRefreshing(true);
        // SwipeRefreshLayout keeps its listener in the private field mListener, so the listener is
        // read by reflection and called as a pull would call it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(u.swipe, "mListener").onRefresh();
        waitUntil(() -> "An mới".equals(u.nameTxt.getText().toString()));
        assertEquals("An mới", name());
        assertFalse(u.swipe.isRefreshing());
    }

    @Test
    public void avatarTapPicksCropsAndUploadsIt() throws Exception {
        ProfilesActivity u = openSignedIn();
        shadowOf(u.getApplication()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE);
        click(u.profileImage);
        Intent chooser = shadowOf(u).getNextStartedActivity();
        // This chooser is answered with a file Uri as its data, whereas the other profile screen's
        // picker returns paths in a string-list extra.
        shadowOf(u).receiveResult(chooser, RESULT_OK, new Intent().setData(Uri.fromFile(Avatars.photo(u))));
        Avatars.crop(u);
        waitUntil(() -> server.examiner("1").get("avatar").getAsString().equals(AppController.getInstance().getProfile().getAvatar())
                && !AppController.getInstance().getProfile().getAvatar().isEmpty());
    }

    private String stored() {
        JsonObject e = server.examiner("1");
        return e.get("name").getAsString() + "|" + e.get("email").getAsString() + "|" + e.get("phone").getAsString() + "|" + e.get("password").getAsString();
    }

    @Test
    public void presentersSendNameEmailAndPhoneEachUnderItsOwnName() {
        ProfilesActivity u = openSignedIn();
        ProfileUpdatePresenterImpl presenter = new ProfileUpdatePresenterImpl(u);
        presenter.submitProfile("An sửa lần một", "an@galleto.vn", "0909000001", "111111");
        waitUntil(() -> "An sửa lần một".equals(u.nameTxt.getText().toString()));
        assertEquals("An sửa lần một|an@galleto.vn|0909000001|111111", stored());
        // The submit also updates the phone in the locally stored profile, not only on the server.
        assertEquals("0909000001", AppController.getInstance().getProfile().getPhone());
        // updateProfile takes email and phone before name, unlike submitProfile, and the stored
        // fields show that each value still lands in its own field.
        presenter.updateProfile("an@galleto.vn", "0909000001", "An sửa lần hai", "222222");
        waitUntil(() -> "An sửa lần hai".equals(u.nameTxt.getText().toString()));
        assertEquals("An sửa lần hai|an@galleto.vn|0909000001|222222", stored());

        // The profile screen reloads the user twice as it opens, so the server, not the stored profile, is awaited.
        new com.galleto.ui.tabprofile.profile.ProfilePresenterImpl(Robolectric.buildActivity(com.galleto.ui.tabprofile.profile.ProfilesActivity.class).setup().get())
                .submitNewInfo("An sửa lần ba", "an@galleto.vn", "0909000003", "333333");
        waitUntil(() -> "An sửa lần ba".equals(server.examiner("1").get("name").getAsString()));
        assertEquals("An sửa lần ba|an@galleto.vn|0909000003|333333", stored());
    }

    @Test
    public void noStoredProfileSaysNotFoundWithoutRequest() {
        open();
        assertEquals("not found", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, server.hits());
    }

    @Test
    public void answer401OrNoStoredProfileAtAnUploadShowsExpiredDialog() throws Exception {
        User stranger = new User();
        stranger.setUserId("999");
        AppController.getInstance().setProfile(stranger);
        ProfilesActivity u = open();
        // The unknown id 999 gets an answer that the screen shows as the expired-token dialog.
        waitUntil(() -> AppController.getInstance().getString(R.string.expired_token).equals(dialogText()));
        int hits = server.hits();
        // With no profile stored, uploadAvatar must show the dialog at once and send nothing, so
        // the dialog is checked without waiting and the hit count stays the same.
        AppController.getInstance().setProfile(null);
        new ProfileUpdatePresenterImpl(u).uploadAvatar(Avatars.photo(u));
        assertEquals(AppController.getInstance().getString(R.string.expired_token), dialogText());
        assertEquals(hits, server.hits());
    }

    @Test
    public void transportFailureOfASubmitIsToasted() {
        ProfilesActivity u = openSignedIn();
        server.stop();
        new ProfileUpdatePresenterImpl(u).submitProfile("An", "an@galleto.vn", "0901000001", "111111");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
        // The failed submit leaves the locally stored name as it was loaded.
        assertEquals("Nguyễn Văn An", name());
    }
}
