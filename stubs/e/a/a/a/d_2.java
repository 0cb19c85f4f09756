// Stand-in for the crash-reporting service's entry point (scrambled name e.a.a.a.d_2) and its
// builder c_2. The service is not reachable here: d(..) keeps the set-up (context, kits, debug
// flag) and sends nothing.
package e.a.a.a;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class d_2 {
    private static d_2 instance;

    public final Context context;
    public final List<j_2> kits;
    public final boolean debuggable;

    private d_2(Context context, List<j_2> kits, boolean debuggable) {
        this.context = context;
        this.kits = kits;
        this.debuggable = debuggable;
    }

    public static synchronized d_2 d(d_2 fabric) {
        if (instance == null) {
            instance = fabric;
        }
        return instance;
    }

    public static synchronized d_2 get() {
        return instance;
    }

    public static final class c_2 {
        private final Context context;
        private List<j_2> kits = Collections.emptyList();
        private boolean debuggable;

        public c_2(Context context) {
            this.context = context;
        }

        public c_2 a(j_2[] kits) {
            this.kits = Collections.unmodifiableList(Arrays.asList(kits));
            return this;
        }

        public c_2 a(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public d_2 a() {
            return new d_2(context, kits, debuggable);
        }
    }
}
