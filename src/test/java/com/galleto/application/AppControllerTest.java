/*
 * Stores a profile through AppController and then calls onCreate again to act as a restart. It
 * compares the key, the profile and the token read back through the preferences and CryptoUtil.
 */
package com.galleto.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.learning.User;
import app.learning.util.CryptoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start's ground: the key is made once and the stored profile survives a restart, encrypted. */
@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {

    @Test
    public void profileIsStoredEncryptedAndRestoredWithTheSameKey() {
        AppController app = AppController.getInstance();
        String key = app.getPreferences().getString("KEY_ENCRYPTION");
        // Expects a 31-character key to be present already, before the test stores anything.
        assertEquals(31, key.length());
        User user = new User();
        user.setUserId("1");
        user.setToken("token-an");
        app.setProfile(user);
        // The raw stored profile must not contain the token text, which shows it is not kept in
        // plain form.
        assertFalse(app.getPreferences().getString("profile").contains("token-an"));
        // A second onCreate must reuse the stored key rather than make a new one, or the profile
        // could no longer be read.
        app.onCreate();
        assertEquals(key, app.getPreferences().getString("KEY_ENCRYPTION"));
        assertEquals("token-an", app.getProfile().getToken());
        assertEquals("token-an", CryptoUtil.getInstance().decrypt(app.getPreferences().getString("token")));
    }
}
