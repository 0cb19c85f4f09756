/*
 * Holds process-wide state for the app: a static instance and context, the item list with a
 * selected index, session flags, and the user profile, which is kept encrypted in the "setting"
 * preferences. onCreate sets up crash reporting, the instance, the preferences, a random key
 * stored under KEY_ENCRYPTION when none exists, and then the profile, in that order, because
 * setProfile writes to preferences. startExpiryTimer and cancelExpiryTimer share the timer fields
 * and the expired flag.
 */
package com.galleto.application;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import app.learning.model.Item;
import app.learning.User;
import app.learning.util.CryptoUtil;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import io.fabric.sdk.android.Fabric;

import java.security.SecureRandom;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class AppController extends MultiDexApplication {

    /**
     * Delay before expired is set: 2000 ms, so the flag turns true about two seconds after
     * startExpiryTimer.
     */
    private static final long timeoutMillis = 2000;

    private static AppController instance;
    public static Context appContext;
    private List<Item> items;
    private User profile;
    /**
     * Stays -1 until setSelectedIndex is called; no setter here checks it against items.
     */
    private int selectedIndex = -1;
    private SPUtils preferences;
    private boolean active = true;
    private boolean ready;
    private boolean loggedIn;
    private boolean locked;
    public boolean expired;
    /**
     * Only the latest timer and task are held; each start replaces both, so cancelExpiryTimer
     * reaches just that pair.
     */
    private Timer expiryTimer;
    private TimerTask expiryTask;

    public static synchronized AppController getInstance() {
        return instance;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public SPUtils getPreferences() {
        return preferences;
    }

    public boolean getActive() {
        return active;
    }

    public boolean getReady() {
        return ready;
    }

    public boolean getLocked() {
        return locked;
    }

    public boolean getLoggedIn() {
        return loggedIn;
    }

    /**
     * java.util.Timer runs the task on its own thread, so expired changes off the caller's thread;
     * a cancelled Timer cannot schedule again, hence a new one per call.
     */
    public void startExpiryTimer() {
        expiryTimer = new Timer();
        expiryTask = new TimerTask() {
            @Override
            public void run() {
                expired = true;
            }
        };
        expiryTimer.schedule(expiryTask, timeoutMillis);
    }

    /**
     * Null checks let this run before any start; expired is cleared even if the task already ran,
     * e.g. at 2500 ms it was true and becomes false here.
     */
    public void cancelExpiryTimer() {
        if (expiryTask != null)
            expiryTask.cancel();
        if (expiryTimer != null)
            expiryTimer.cancel();
        expired = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize crash reporting,
        Fabric.with(new Fabric.Builder(this).kits(new Crashlytics()).debuggable(true).build());
        AppController.setInstance(this);
        Utils.init(this);
        this.preferences = new SPUtils("setting");
        // Initialize encryption key
        if (this.preferences.getString("KEY_ENCRYPTION", null) == null) {
            // Generate random string,
            StringBuilder builder = new StringBuilder();
            Random random = new SecureRandom();
            // 31 picks from a 35-character alphabet of digits 1 to 9 and lowercase letters;
            // nextInt(35) yields 0 to 34, so every index is valid, and the key is made only when
            // none is stored.
            for (int i = 0; i < 31; i++) {
                builder.append("123456789qwertyuiopasdfghjklzxcvbnm".charAt(random.nextInt(35)));
            }
            // Save encryption key,
            this.preferences.putString("KEY_ENCRYPTION", String.valueOf(builder));
        }
        // Get encryption tool,
        CryptoUtil crypto = CryptoUtil.getInstance();
        // Get user profile from setting,
        Gson gson = new Gson();
        // The decrypted JSON goes through setProfile, which also writes profile and token back
        // encrypted, so each start rewrites both entries.
        this.setProfile(gson.fromJson(crypto.decrypt(this.preferences.getString("profile")), User.class));
        // Get context,
        appContext = this.getApplicationContext();
    }

    public static void setInstance(AppController instance) {
        AppController.instance = instance;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public User getProfile() {
        return profile;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setPreferences(SPUtils preferences) {
        this.preferences = preferences;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * preferences must already be set, or the put calls throw NullPointerException; a null profile
     * stores encrypt(null) under both keys rather than removing them.
     */
    public void setProfile(User profile) {
        // Get encryption tool,
        CryptoUtil crypto = CryptoUtil.getInstance();
        this.profile = profile;
        if (profile != null) {
            // Update setting by current user profile,
            Gson gson = new Gson();
            preferences.putString("profile", crypto.encrypt(gson.toJson(profile)));
            preferences.putString("token", crypto.encrypt(profile.getToken()));
        } else {
            preferences.putString("profile", crypto.encrypt(null));
            preferences.putString("token", crypto.encrypt(null));
        }
    }

}
