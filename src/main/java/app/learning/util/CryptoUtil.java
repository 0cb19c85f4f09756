/*
 * Keeps one shared instance whose encrypt and decrypt derive the key afresh from the stored
 * preference on every call, so both depend on AppController having its preferences available.
 */
package app.learning.util;

import android.util.Base64;

import com.galleto.application.AppController;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the stored profile and token with the key AppController keeps under "KEY_ENCRYPTION":
 * AES-256/CBC, the key being the SHA-256 of that string; a random IV leads the Base64 output.
 * Nothing stored (null or empty) encrypts to null and decrypts to "", which Gson reads as no
 * profile; an entry that no longer decrypts (e.g. a new key) also reads as "".
 */
public class CryptoUtil {

    private static CryptoUtil instance;

    public static synchronized CryptoUtil getInstance() {
        if (instance == null) instance = new CryptoUtil();
        return instance;
    }

    private SecretKeySpec key() throws Exception {
        String secret = AppController.getInstance().getPreferences().getString("KEY_ENCRYPTION", null);
        // If no "KEY_ENCRYPTION" value is stored, secret is null and getBytes throws; encrypt
        // turns that into an IllegalStateException and decrypt into an empty string.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(hash, "AES");
    }

    public String encrypt(String plain) {
        if (plain == null) return null;
        try {
            // A new 16-byte IV, one AES block, is drawn for each call, so the same text encrypts
            // differently each time.
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(), new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // The output is the 16 IV bytes followed by the ciphertext: 5 bytes of text pad to 16,
            // giving 32 bytes and 44 Base64 characters.
            byte[] out = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            // Every failure surfaces as an unchecked exception, never as a null return.
            throw new IllegalStateException("encryption failed", e);
        }
    }

    public String decrypt(String encoded) {
        if (encoded == null || encoded.isEmpty()) return "";
        try {
            byte[] in = Base64.decode(encoded, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The first 16 decoded bytes are the IV; input that is too short, bad Base64 or a
            // padding error all end in the catch below.
            cipher.init(Cipher.DECRYPT_MODE, key(), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
