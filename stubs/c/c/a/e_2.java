// Stand-in for the image library's entry class (scrambled name c.c.a.e_2): one instance per
// process, holding one request manager per activity, fragment or context, made by the factory it
// was given (the library default makes plain managers).
package c.c.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

public class e_2 {
    public interface Factory {
        m_2 a(e_2 glide, c.c.a.s.h_2 lifecycle, c.c.a.s.m_2 treeNode);
    }

    private static volatile e_2 instance;

    public final Context context;
    private final Factory factory;
    private final Map<Object, m_2> managers = new WeakHashMap<>();

    public e_2(Context context, Factory factory) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.factory = factory;
    }

    /** The cache folder of that name, made if needed; null when it cannot be made. */
    public static File a(Context context, String cacheName) {
        File dir = new File(context.getCacheDir(), cacheName);
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }

    public static File c(Context context) {
        return a(context, "image_manager_disk_cache");
    }

    public static synchronized e_2 b(Context context) {
        if (instance == null) {
            instance = new e_2(context, m_2::new);
        }
        return instance;
    }

    public static synchronized void a(e_2 glide) {
        instance = glide;
    }

    public static synchronized void k() {
        instance = null;
    }

    public static m_2 f(Context context) {
        return b(context).manager(context);
    }

    public static m_2 a(Activity activity) {
        return b(activity).manager(activity);
    }

    public static m_2 a(FragmentActivity activity) {
        return b(activity).manager(activity);
    }

    public static m_2 a(Fragment fragment) {
        return b(fragment.getActivity()).manager(fragment);
    }

    public static m_2 a(android.support.v4.app.Fragment fragment) {
        return b(fragment.getContext()).manager(fragment);
    }

    public static m_2 a(View view) {
        return b(view.getContext()).manager(view.getContext());
    }

    private synchronized m_2 manager(Object owner) {
        m_2 manager = managers.get(owner);
        if (manager == null) {
            manager = factory.a(this, null, null);
            managers.put(owner, manager);
        }
        return manager;
    }
}
