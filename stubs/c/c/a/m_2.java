// Stand-in for the image library's request manager (scrambled name c.c.a.m_2): makes typed
// request builders that start from the options it was given with c(options).
package c.c.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.c.a.s.h_2;
import c.c.a.v.f_2;

import java.io.File;

public class m_2 {
    protected final e_2 c_4;
    public final h_2 lifecycle;
    public final c.c.a.s.m_2 treeNode;
    f_2 options;

    /**
     * Only stores its arguments and sets default options; the library's request manager also
     * registers itself as a lifecycle listener, which this stub never does.
     */
    public m_2(e_2 glide, h_2 lifecycle, c.c.a.s.m_2 treeNode) {
        this.c_4 = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        c(new f_2());
    }

    /** The options new builders start from. */
    public f_2 getOptions() {
        return options;
    }

    protected void c(f_2 options) {
        this.options = options.clone().a();
    }

    public <ResourceType> l_2<ResourceType> a(Class<ResourceType> resourceClass) {
        return new l_2<>(c_4, this, resourceClass);
    }

    public l_2<Bitmap> a() {
        return a(Bitmap.class);
    }

    public l_2<Drawable> b() {
        return a(Drawable.class);
    }

    public l_2<c.c.a.r.r.g.c_2> d() {
        return a(c.c.a.r.r.g.c_2.class);
    }

    /** Download only: a File request with the download options. */
    public l_2<File> c() {
        return a(File.class).a(l_2.y);
    }

    public l_2<File> e() {
        return a(File.class);
    }

    public l_2<Drawable> b(Object model) {
        return b().a(model);
    }

    public l_2<File> a(Object model) {
        return e().a(model);
    }
}
