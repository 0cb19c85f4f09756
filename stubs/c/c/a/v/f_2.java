// Stand-in for the image library's request options (scrambled name c.c.a.v.f_2). It keeps every
// option it is given under the member's signature (e.g. "d(int)"), readable with get(key).
// a() turns on auto-clone: later setters then work on a copy, leaving this instance as it was.
package c.c.a.v;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.c.a.j_2;
import c.c.a.r.n_2;
import c.c.a.r.p.h_2;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class f_2 implements Cloneable {
    private Map<String, Object> values = new LinkedHashMap<>();
    private boolean autoClone;

    public Object get(String key) {
        return values.get(key);
    }

    public boolean isAutoClone() {
        return autoClone;
    }

    protected f_2 put(String key, Object value) {
        f_2 target = autoClone ? clone() : this;
        target.values.put(key, value);
        return target;
    }

    @Override
    public f_2 clone() {
        try {
            f_2 copy = (f_2) super.clone();
            copy.values = new LinkedHashMap<>(values);
            copy.autoClone = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public f_2 a() {
        autoClone = true;
        values.put("a()", true);
        return this;
    }

    public f_2 a(f_2 options) {
        f_2 target = autoClone ? clone() : this;
        target.values.putAll(options.values);
        return target;
    }

    public f_2 N() { return put("N()", true); }
    public f_2 O() { return put("O()", true); }
    public f_2 P() { return put("P()", true); }
    public f_2 Q() { return put("Q()", true); }
    public f_2 R() { return put("R()", true); }
    public f_2 b() { return put("b()", true); }
    public f_2 c() { return put("c()", true); }
    public f_2 d() { return put("d()", true); }
    public f_2 e() { return put("e()", true); }
    public f_2 f() { return put("f()", true); }
    public f_2 g() { return put("g()", true); }
    public f_2 h() { return put("h()", true); }
    public f_2 a(int value) { return put("a(int)", value); }
    public f_2 b(int value) { return put("b(int)", value); }
    public f_2 c(int value) { return put("c(int)", value); }
    public f_2 d(int value) { return put("d(int)", value); }
    public f_2 e(int value) { return put("e(int)", value); }
    public f_2 f(int value) { return put("f(int)", value); }
    public f_2 a(boolean value) { return put("a(boolean)", value); }
    public f_2 b(boolean value) { return put("b(boolean)", value); }
    public f_2 c(boolean value) { return put("c(boolean)", value); }
    public f_2 a(Drawable drawable) { return put("a(Drawable)", drawable); }
    public f_2 b(Drawable drawable) { return put("b(Drawable)", drawable); }
    public f_2 c(Drawable drawable) { return put("c(Drawable)", drawable); }
    public f_2 a(float value) { return put("a(float)", value); }
    public f_2 a(long value) { return put("a(long)", value); }
    public f_2 a(int x, int y) { return put("a(int,int)", Arrays.asList(x, y)); }
    public f_2 a(h_2 strategy) { return put("a(h_2)", strategy); }
    public f_2 a(j_2 priority) { return put("a(j_2)", priority); }
    public f_2 a(Resources.Theme theme) { return put("a(Theme)", theme); }
    public f_2 a(c.c.a.r.h_2 signature) { return put("a(Key)", signature); }
    public f_2 a(Class<?> resourceClass) { return put("a(Class)", resourceClass); }
    public f_2 a(Bitmap.CompressFormat format) { return put("a(CompressFormat)", format); }
    public f_2 a(c.c.a.r.b_2 format) { return put("a(DecodeFormat)", format); }
    public f_2 a(c.c.a.r.r.c.n_2 strategy) { return put("a(DownsampleStrategy)", strategy); }
    public f_2 a(n_2<Bitmap> transformation) { return put("a(n_2)", transformation); }
    public f_2 b(n_2<Bitmap> transformation) { return put("b(n_2)", transformation); }

    public f_2 a(n_2<Bitmap>... transformations) {
        return put("a(n_2...)", Arrays.asList(transformations));
    }

    public <T> f_2 a(c.c.a.r.j_2<T> option, T value) {
        return put("option:" + option.key, value);
    }

    public <T> f_2 a(Class<T> resourceClass, n_2<T> transformation) {
        return put("a(Class,n_2)", Arrays.asList(resourceClass, transformation));
    }

    public <T> f_2 b(Class<T> resourceClass, n_2<T> transformation) {
        return put("b(Class,n_2)", Arrays.asList(resourceClass, transformation));
    }
}
