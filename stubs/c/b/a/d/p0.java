// Stand-in for the utility library's init holder (scrambled name c.b.a.d.p0): a(app) keeps the
// application the other utilities (e0, x) work with.
package c.b.a.d;

import android.app.Application;

public final class p0 {
    private static Application app;

    private p0() {
    }

    public static void a(Application application) {
        app = application;
    }

    public static Application a() {
        if (app == null) {
            throw new IllegalStateException("p0.a(application) was not called");
        }
        return app;
    }
}
