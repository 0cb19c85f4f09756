/*
 * Checks LoginActivity's password login and its captcha-token login against the fake server. A
 * fresh activity is built before each test, and assertOpensMain waits for the asynchronous login
 * to finish the screen. It then checks that MainActivity was started from login and that profile 1
 * is stored. Empty fields are caught on the device, before any request is made.
 */
package com.galleto.ui.login;

import static com.galleto.testing.ServerTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.learning.util.CryptoUtil;
import com.galleto.application.AppController;
import com.galleto.testing.ServerTest;
import com.galleto.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Log in with a password, and with a captcha token. */
public class LoginActivityTest extends ServerTest {
    private LoginActivity login;

    @Before
    public void open() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void assertOpensMain() {
        // Login finishes the screen only after the server answers, so this polls.
        waitUntil(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromLogin", false));
        assertEquals("1", AppController.getInstance().getProfile().getUserId());
    }

    @Test
    public void goodCredentialsStoreProfileEncryptedAndOpenMain() {
        login.edtEmailPhone.setText("an@galleto.vn");
        login.edtPassword.setText("123456");
        click(login.submit);
        assertOpensMain();
        // The stored profile is encrypted; the plain name shows only after decrypting.
        String stored = AppController.getInstance().getPreferences().getString("profile");
        assertFalse(stored.contains("Nguyễn Văn An"));
        assertTrue(CryptoUtil.getInstance().decrypt(stored).contains("\"name\":\"Nguyễn Văn An\""));
    }

    @Test
    public void emptyFieldShowsErrorWithoutRequest() {
        login.edtPassword.setText("123456");
        click(login.submit);
        // An empty email or phone field is caught locally.
        assertEquals("Vui lòng nhập email hoặc số điện thoại", dialogText());
        assertEquals(0, server.hits());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        login.edtEmailPhone.setText("0901000001");
        login.edtPassword.setText("sai");
        click(login.submit);
        waitUntil(() -> "Tài khoản hoặc mật khẩu không đúng".equals(dialogText()));
        // A rejected login keeps the screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void captchaTokenIsCheckedThenLogsIn() {
        login.edtEmailPhone.setText("an@galleto.vn");
        login.onCaptchaToken("captcha-token");
        // A token with no password is refused before any request is made.
        assertEquals("Vui lòng nhập Password", dialogText());
        assertEquals(0, server.hits());
        login.edtPassword.setText("123456");
        login.onCaptchaToken("captcha-token");
        assertOpensMain();
        // Two hits: one for the token check and one for the login, per the test name.
        assertEquals(2, server.hits());
    }
}
