/*
 * Subclass of c.c.a.v.f_2 whose overrides only call super and cast the result, so chained calls
 * keep returning AppRequestOptions. Static factories start a chain: six build an instance once,
 * store it in a static field and hand out that same object afterwards, while the rest make a fresh
 * instance on every call and apply one setter. No override adds behaviour of its own.
 */
package com.galleto.application;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c.c.a.j_2;
import c.c.a.r.n_2;
import c.c.a.r.p.h_2;
import c.c.a.v.f_2;

/**
 * Request options whose builder calls all return this type.
 */
public final class AppRequestOptions extends f_2 {

    /**
     * Filled lazily by the matching factory; until the first call each is null, and afterwards
     * every caller of that factory shares one object.
     */
    private static AppRequestOptions dontAnimateOptions;
    private static AppRequestOptions centerCropOptions;
    private static AppRequestOptions centerInsideOptions;
    private static AppRequestOptions fitCenterOptions;
    private static AppRequestOptions circleCropOptions;
    private static AppRequestOptions dontTransformOptions;

    public static AppRequestOptions dontAnimate() {
        // The chain is built once: the first dontAnimate() call runs b() and a() on a new object,
        // and a second call returns that object without running them again.
        if (dontAnimateOptions == null) {
            dontAnimateOptions = new AppRequestOptions()
                    .b()
                    .a();
        }
        return dontAnimateOptions;
    }

    public static AppRequestOptions centerCrop() {
        if (centerCropOptions == null) {
            centerCropOptions = new AppRequestOptions()
                    .c()
                    .a();
        }
        return centerCropOptions;
    }

    public static AppRequestOptions centerInside() {
        if (centerInsideOptions == null) {
            centerInsideOptions = new AppRequestOptions()
                    .d()
                    .a();
        }
        return centerInsideOptions;
    }

    public static AppRequestOptions fitCenter() {
        if (fitCenterOptions == null) {
            fitCenterOptions = new AppRequestOptions()
                    .h()
                    .a();
        }
        return fitCenterOptions;
    }

    public static AppRequestOptions circleCrop() {
        if (circleCropOptions == null) {
            circleCropOptions = new AppRequestOptions()
                    .f()
                    .a();
        }
        return circleCropOptions;
    }

    public static AppRequestOptions dontTransform() {
        if (dontTransformOptions == null) {
            dontTransformOptions = new AppRequestOptions()
                    .g()
                    .a();
        }
        return dontTransformOptions;
    }

    /**
     * Unlike the cached factories, each call returns a new object, so withPlaceholder(1) called
     * twice gives two distinct instances.
     */
    public static AppRequestOptions withPlaceholder(int placeholder) {
        return new AppRequestOptions().d(placeholder);
    }

    public static AppRequestOptions withFallback(int fallback) {
        return new AppRequestOptions().e(fallback);
    }

    public static AppRequestOptions withError(int error) {
        return new AppRequestOptions().f(error);
    }

    public static AppRequestOptions withOverride(int target) {
        return new AppRequestOptions().a(target);
    }

    /**
     * withTimeout and withAnimation both call b, but Java picks the overload by argument type: an
     * int reaches b(int) and a boolean reaches b(boolean).
     */
    public static AppRequestOptions withTimeout(int timeout) {
        return new AppRequestOptions().b(timeout);
    }

    public static AppRequestOptions withAnimation(boolean animation) {
        return new AppRequestOptions().b(animation);
    }

    /**
     * Both values go to the two-argument a(int, int); withOverride's single int instead reaches
     * a(int).
     */
    public static AppRequestOptions withSize(int x, int y) {
        return new AppRequestOptions().a(x, y);
    }

    public static AppRequestOptions withTransformation(n_2<Bitmap> transform) {
        return new AppRequestOptions().b(transform);
    }

    /**
     * A float argument binds to a(float) rather than a(int) or a(long).
     */
    public static AppRequestOptions withSizeMultiplier(float sizeMultiplier) {
        return new AppRequestOptions().a(sizeMultiplier);
    }

    /**
     * h_2 here is c.c.a.r.p.h_2 from the imports, while withSignature names c.c.a.r.h_2 in full;
     * they are different types sharing a simple name, so each picks its own a overload.
     */
    public static AppRequestOptions withDiskCacheStrategy(h_2 strategy) {
        return new AppRequestOptions().a(strategy);
    }

    public static AppRequestOptions withPriority(j_2 priority) {
        return new AppRequestOptions().a(priority);
    }

    public static AppRequestOptions withSignature(c.c.a.r.h_2 signature) {
        return new AppRequestOptions().a(signature);
    }

    /**
     * T ties the value to the option's type, so a value of another type fails to compile.
     */
    public static <T> AppRequestOptions withOption(c.c.a.r.j_2<T> option, T value) {
        return new AppRequestOptions().a(option, value);
    }

    public static AppRequestOptions withResourceClass(Class<?> clazz) {
        return new AppRequestOptions().a(clazz);
    }

    public static AppRequestOptions withDecodeFormat(c.c.a.r.b_2 format) {
        return new AppRequestOptions().a(format);
    }

    /**
     * microSeconds is a long, so a(microSeconds) binds to a(long); withFrame(5) widens 5 to 5L at
     * this call, whereas new AppRequestOptions().a(5) would bind to a(int).
     */
    public static AppRequestOptions withFrame(long microSeconds) {
        return new AppRequestOptions().a(microSeconds);
    }

    public static AppRequestOptions withDownsample(c.c.a.r.r.c.n_2 downsampleStrategy) {
        return new AppRequestOptions().a(downsampleStrategy);
    }

    public static AppRequestOptions withCompressFormat(Bitmap.CompressFormat format) {
        return new AppRequestOptions().a(format);
    }

    public static AppRequestOptions withPlaceholderDrawable(Drawable placeholder) {
        return new AppRequestOptions().a(placeholder);
    }

    /**
     * The error drawable goes through c(Drawable) and the placeholder through a(Drawable);
     * b(Drawable) has no factory here.
     */
    public static AppRequestOptions withErrorDrawable(Drawable drawable) {
        return new AppRequestOptions().c(drawable);
    }

    /**
     * The cast holds only while super returns this object or one of the same runtime class; any
     * other f_2 makes it throw ClassCastException. The same applies to every override below.
     */
    @Override
    public AppRequestOptions N() {
        return (AppRequestOptions) super.N();
    }

    @Override
    public AppRequestOptions O() {
        return (AppRequestOptions) super.O();
    }

    @Override
    public AppRequestOptions P() {
        return (AppRequestOptions) super.P();
    }

    @Override
    public AppRequestOptions Q() {
        return (AppRequestOptions) super.Q();
    }

    @Override
    public AppRequestOptions R() {
        return (AppRequestOptions) super.R();
    }

    /**
     * If the superclass copies through Object.clone, the copy keeps the runtime class
     * AppRequestOptions and the cast succeeds.
     */
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions f(int value) {
        return (AppRequestOptions) super.f(value);
    }

    @Override
    public AppRequestOptions g() {
        return (AppRequestOptions) super.g();
    }

    @Override
    public AppRequestOptions h() {
        return (AppRequestOptions) super.h();
    }

    @Override
    public AppRequestOptions e(int value) {
        return (AppRequestOptions) super.e(value);
    }

    @Override
    public AppRequestOptions f() {
        return (AppRequestOptions) super.f();
    }

    @Override
    public AppRequestOptions d(int value) {
        return (AppRequestOptions) super.d(value);
    }

    @Override
    public AppRequestOptions e() {
        return (AppRequestOptions) super.e();
    }

    @Override
    public AppRequestOptions d() {
        return (AppRequestOptions) super.d();
    }

    @Override
    public AppRequestOptions c(boolean value) {
        return (AppRequestOptions) super.c(value);
    }

    @Override
    public AppRequestOptions c(Drawable drawable) {
        return (AppRequestOptions) super.c(drawable);
    }

    @Override
    public AppRequestOptions c(int value) {
        return (AppRequestOptions) super.c(value);
    }

    @Override
    public AppRequestOptions c() {
        return (AppRequestOptions) super.c();
    }

    @Override
    public AppRequestOptions b(Drawable drawable) {
        return (AppRequestOptions) super.b(drawable);
    }

    @Override
    public AppRequestOptions b(int value) {
        return (AppRequestOptions) super.b(value);
    }

    @Override
    public AppRequestOptions b(boolean value) {
        return (AppRequestOptions) super.b(value);
    }

    @Override
    public AppRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public AppRequestOptions b(n_2<Bitmap> transformation) {
        return (AppRequestOptions) super.b(transformation);
    }

    @Override
    public AppRequestOptions a(float value) {
        return (AppRequestOptions) super.a(value);
    }

    @Override
    public AppRequestOptions a(boolean value) {
        return (AppRequestOptions) super.a(value);
    }

    /**
     * b(Class, n_2) and a(Class, n_2) differ only by name; T must match between the class and the
     * transformation or the call does not compile.
     */
    @Override
    public <T> AppRequestOptions b(Class<T> resourceClass, n_2<T> transformation) {
        return (AppRequestOptions) super.b(resourceClass, transformation);
    }

    @Override
    public AppRequestOptions a(h_2 strategy) {
        return (AppRequestOptions) super.a(strategy);
    }

    @Override
    public AppRequestOptions a(j_2 priority) {
        return (AppRequestOptions) super.a(priority);
    }

    @Override
    public AppRequestOptions a(Drawable drawable) {
        return (AppRequestOptions) super.a(drawable);
    }

    @Override
    public AppRequestOptions a(Resources.Theme theme) {
        return (AppRequestOptions) super.a(theme);
    }

    @Override
    public AppRequestOptions a(int x, int y) {
        return (AppRequestOptions) super.a(x, y);
    }

    @Override
    public AppRequestOptions a(c.c.a.r.h_2 signature) {
        return (AppRequestOptions) super.a(signature);
    }

    @Override
    public <T> AppRequestOptions a(c.c.a.r.j_2<T> option, T value) {
        return (AppRequestOptions) super.a(option, value);
    }

    @Override
    public AppRequestOptions a(Class<?> resourceClass) {
        return (AppRequestOptions) super.a(resourceClass);
    }

    @Override
    public AppRequestOptions a(Bitmap.CompressFormat format) {
        return (AppRequestOptions) super.a(format);
    }

    @Override
    public AppRequestOptions a(int value) {
        return (AppRequestOptions) super.a(value);
    }

    @Override
    public AppRequestOptions a(long value) {
        return (AppRequestOptions) super.a(value);
    }

    @Override
    public AppRequestOptions a(c.c.a.r.b_2 format) {
        return (AppRequestOptions) super.a(format);
    }

    @Override
    public AppRequestOptions a(c.c.a.r.r.c.n_2 downsampleStrategy) {
        return (AppRequestOptions) super.a(downsampleStrategy);
    }

    /**
     * Varargs overload: a(t1, t2) packs both into one array, while a single argument picks the
     * non-varargs a(n_2) below, since Java prefers fixed-arity matches before varargs.
     */
    @Override
    public AppRequestOptions a(n_2<Bitmap>... transformations) {
        return (AppRequestOptions) super.a(transformations);
    }

    @Override
    public AppRequestOptions a(n_2<Bitmap> transformation) {
        return (AppRequestOptions) super.a(transformation);
    }

    @Override
    public <T> AppRequestOptions a(Class<T> resourceClass, n_2<T> transformation) {
        return (AppRequestOptions) super.a(resourceClass, transformation);
    }

    /**
     * Accepts any f_2 argument, not only an AppRequestOptions; only the returned object is cast.
     */
    @Override
    public AppRequestOptions a(f_2 options) {
        return (AppRequestOptions) super.a(options);
    }

    /**
     * Every cached factory ends its chain with this call, so the stored objects are the value it
     * returns.
     */
    @Override
    public AppRequestOptions a() {
        return (AppRequestOptions) super.a();
    }

}
