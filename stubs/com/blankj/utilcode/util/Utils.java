// Stand-in for the utility library's init holder (com.blankj.utilcode.util.Utils): init(app) keeps
// the application the other utilities (SPUtils, NetworkUtils) work with.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private static Application app;

    private Utils() {
    }

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        if (app == null) {
            throw new IllegalStateException("Utils.init(application) was not called");
        }
        return app;
    }
}
