// Stand-in for the utility library's named preferences file (scrambled name c.b.a.d.e0), on the
// framework's SharedPreferences of the application given to p0.
package c.b.a.d;

import android.content.Context;
import android.content.SharedPreferences;

public final class e0 {
    private final SharedPreferences preferences;

    public e0(String name) {
        preferences = p0.a().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String a(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public String f(String key) {
        return getString(key);
    }

    public void b(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void h(String key) {
        remove(key);
    }
}
