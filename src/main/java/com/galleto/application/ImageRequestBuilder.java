/*
 * Extends l_2 with named setters that each replace the field p and return this, so calls chain. It
 * also overrides inherited methods only to narrow their return type to ImageRequestBuilder. Every
 * setter has one shape. If b() is an AppRequestOptions, the matching method is called on it and
 * its result is stored in p. Otherwise a fresh AppRequestOptions receives the old p through its
 * a(...) before the setting is applied. Two package-private constructors let ImageRequestManager,
 * in the same package, create builders, and a() derives a File-typed builder from the current one.
 */
package com.galleto.application;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import c.c.a.j_2;
import c.c.a.l_2;
import c.c.a.m_2;
import c.c.a.r.n_2;
import c.c.a.r.p.h_2;
import c.c.a.v.f_2;

import java.io.File;
import java.net.URL;

/**
 * Request builder that exposes the app's request options as chainable calls. Each option method
 * applies to the current options if they are already {@link AppRequestOptions}, otherwise it
 * wraps them in a new {@link AppRequestOptions} first.
 *
 * @param <TranscodeType> Type of image loaded
 */
public class ImageRequestBuilder<TranscodeType> extends l_2<TranscodeType> {

    /**
     * Takes an existing l_2 plus a new transcode class; a() uses this constructor to turn the
     * current builder into one typed to File.
     */
    ImageRequestBuilder(Class<TranscodeType> transcodeClass, l_2<?> other) {
        super(transcodeClass, other);
    }

    /**
     * ImageRequestManager.a(Class) calls this with its own c_4 field and itself; being
     * package-private, it is reachable only from this package.
     */
    ImageRequestBuilder(c.c.a.e_2 glide, m_2 requestManager, Class<TranscodeType> transcodeClass) {
        super(glide, requestManager, transcodeClass);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        // The cast narrows the inherited clone so a copy chains straight into the set* methods; it
        // succeeds only when super.clone() returns an instance of this class at run time.
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    public ImageRequestBuilder<TranscodeType> setPlaceholderDrawable(
            Drawable placeholderDrawable) {
        // The else branch passes the old p to the new object's a(...) before setting the drawable.
        // Both steps must stay in that order, because the setting is applied to whatever a(p)
        // returns.
        if (b() instanceof AppRequestOptions) {
            // The placeholder drawable goes to b(Drawable), while setFallbackDrawable calls
            // a(Drawable). The two setters differ only in that method name, so swapping the names
            // would swap which setting each one changes.
            p = ((AppRequestOptions) b()).b(placeholderDrawable);
        } else {
            p = new AppRequestOptions().a(p).b(placeholderDrawable);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setErrorDrawable(Drawable errorDrawable) {
        if (b() instanceof AppRequestOptions) {
            // The error drawable uses c(Drawable), the third Drawable overload name, kept apart
            // from the placeholder's b and the fallback's a.
            p = ((AppRequestOptions) b()).c(errorDrawable);
        } else {
            p = new AppRequestOptions().a(p).c(errorDrawable);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setOverrideSize(int width, int height) {
        if (b() instanceof AppRequestOptions) {
            // Width and height travel together in one a(int, int) call. This two-argument overload
            // is distinct from the one-argument a(int) that setCompressQuality uses.
            p = ((AppRequestOptions) b()).a(width, height);
        } else {
            p = new AppRequestOptions().a(p).a(width, height);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setSizeMultiplier(float v) {
        if (b() instanceof AppRequestOptions) {
            // This is a(float) on the options object, not the builder's own a(float) override near
            // the end of the class.
            p = ((AppRequestOptions) b()).a(v);
        } else {
            p = new AppRequestOptions().a(p).a(v);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setSkipMemoryCache(boolean b) {
        if (b() instanceof AppRequestOptions) {
            // Three boolean setters are told apart only by name. This one uses c(boolean),
            // setPreloadOnly uses b(boolean) and setAnimationEnabled uses a(boolean).
            p = ((AppRequestOptions) b()).c(b);
        } else {
            p = new AppRequestOptions().a(p).c(b);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setSkipDiskCache() {
        if (b() instanceof AppRequestOptions) {
            // This setter takes no argument and calls the no-argument c(). The other no-argument
            // setters pick b, d, e, f, g, h, O, P, Q or R, so the method name alone selects the
            // setting.
            p = ((AppRequestOptions) b()).c();
        } else {
            p = new AppRequestOptions().a(p).c();
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setRetryCount(int i) {
        if (b() instanceof AppRequestOptions) {
            // Several int setters share one parameter type and differ only by name. This one uses
            // b(int), thread priority uses c(int), the three resource-id setters use d, e and f,
            // and compress quality uses a(int).
            p = ((AppRequestOptions) b()).b(i);
        } else {
            p = new AppRequestOptions().a(p).b(i);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setThreadPriority(int i) {
        if (b() instanceof AppRequestOptions) {
            p = ((AppRequestOptions) b()).c(i);
        } else {
            p = new AppRequestOptions().a(p).c(i);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setPlaceholderResId(int i) {
        if (b() instanceof AppRequestOptions) {
            // The placeholder resource id goes to d(int), the error id to e(int) and the fallback
            // id to f(int).
            p = ((AppRequestOptions) b()).d(i);
        } else {
            p = new AppRequestOptions().a(p).d(i);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setErrorResId(int i) {
        if (b() instanceof AppRequestOptions) {
            p = ((AppRequestOptions) b()).e(i);
        } else {
            p = new AppRequestOptions().a(p).e(i);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setFallbackResId(int i) {
        if (b() instanceof AppRequestOptions) {
            p = ((AppRequestOptions) b()).f(i);
        } else {
            p = new AppRequestOptions().a(p).f(i);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public ImageRequestBuilder<TranscodeType> setNoCrossFade() {
        if (b() instanceof AppRequestOptions) {
            p = ((AppRequestOptions) b()).b();
        } else {
            p = new AppRequestOptions().a(p).b();
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setPreloadOnly(boolean e) {
        if (b() instanceof AppRequestOptions) {
            p = ((AppRequestOptions) b()).b(e);
        } else {
            p = new AppRequestOptions().a(p).b(e);
        }
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ImageRequestBuilder<File> a() {
        // The copying constructor gives a second builder, typed to File, built from this one.
        // l_2.y is then passed to its a(...), and since every a overload here returns
        // ImageRequestBuilder, that result is returned as is.
        return new ImageRequestBuilder<>(File.class, this).a(l_2.y);
    }

    public ImageRequestBuilder<TranscodeType> setBitmapTransformation(
            n_2<Bitmap> transform) {
        if (b() instanceof AppRequestOptions) {
            // The single-transform setters come in pairs that differ only in name. This one uses
            // b(n_2<Bitmap>), setTransformation uses a(n_2<Bitmap>), addTypedTransformation uses
            // b(Class, n_2) and setTypedTransformation uses a(Class, n_2).
            p = ((AppRequestOptions) b()).b(transform);
        } else {
            p = new AppRequestOptions().a(p).b(transform);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setAnimationEnabled(boolean enabled) {
        if (b() instanceof AppRequestOptions) {
            p = ((AppRequestOptions) b()).a(enabled);
        } else {
            p = new AppRequestOptions().a(p).a(enabled);
        }
        return this;
    }

    public <T> ImageRequestBuilder<TranscodeType> addTypedTransformation(
            Class<T> clazz, n_2<T> transform) {
        if (b() instanceof AppRequestOptions) {
            p = ((AppRequestOptions) b()).b(clazz, transform);
        } else {
            p = new AppRequestOptions().a(p).b(clazz, transform);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setCenterCrop() {
        if (b() instanceof AppRequestOptions) {
            p = ((AppRequestOptions) b()).d();
        } else {
            p = new AppRequestOptions().a(p).d();
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setCenterInside() {
        if (b() instanceof AppRequestOptions) {
            p = ((AppRequestOptions) b()).e();
        } else {
            p = new AppRequestOptions().a(p).e();
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setFitCenter() {
        if (b() instanceof AppRequestOptions) {
            p = ((AppRequestOptions) b()).f();
        } else {
            p = new AppRequestOptions().a(p).f();
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setDontTransform() {
        if (b() instanceof AppRequestOptions) {
            p = ((AppRequestOptions) b()).h();
        } else {
            p = new AppRequestOptions().a(p).h();
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setOptionalCenterCrop() {
        if (b() instanceof AppRequestOptions) {
            // The optional variants call the capital-letter names O, P, Q and R, while their plain
            // counterparts call d, e, g and f.
            p = ((AppRequestOptions) b()).O();
        } else {
            p = new AppRequestOptions().a(p).O();
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setOptionalCenterInside() {
        if (b() instanceof AppRequestOptions) {
            p = ((AppRequestOptions) b()).P();
        } else {
            p = new AppRequestOptions().a(p).P();
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setOptionalCircleCrop() {
        if (b() instanceof AppRequestOptions) {
            p = ((AppRequestOptions) b()).Q();
        } else {
            p = new AppRequestOptions().a(p).Q();
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setOptionalFitCenter() {
        if (b() instanceof AppRequestOptions) {
            p = ((AppRequestOptions) b()).R();
        } else {
            p = new AppRequestOptions().a(p).R();
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setDiskCacheStrategy(h_2 strategy) {
        // From here on most setters call an overload named a, and Java picks among them by the
        // declared parameter type (h_2, j_2, Drawable, Resources.Theme, Class and so on). Changing
        // a parameter's declared type can silently route the value to a different overload.
        if (b() instanceof AppRequestOptions) {
            p = ((AppRequestOptions) b()).a(strategy);
        } else {
            p = new AppRequestOptions().a(p).a(strategy);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setPriority(j_2 priority) {
        if (b() instanceof AppRequestOptions) {
            p = ((AppRequestOptions) b()).a(priority);
        } else {
            p = new AppRequestOptions().a(p).a(priority);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setFallbackDrawable(
            Drawable fallbackDrawable) {
        if (b() instanceof AppRequestOptions) {
            // The fallback drawable uses a(Drawable), distinct from the placeholder's b(Drawable)
            // and the error drawable's c(Drawable).
            p = ((AppRequestOptions) b()).a(fallbackDrawable);
        } else {
            p = new AppRequestOptions().a(p).a(fallbackDrawable);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setCircleCrop() {
        if (b() instanceof AppRequestOptions) {
            p = ((AppRequestOptions) b()).g();
        } else {
            p = new AppRequestOptions().a(p).g();
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setTheme(Resources.Theme theme) {
        if (b() instanceof AppRequestOptions) {
            p = ((AppRequestOptions) b()).a(theme);
        } else {
            p = new AppRequestOptions().a(p).a(theme);
        }
        return this;
    }

    public <T> ImageRequestBuilder<TranscodeType> setOption(
            c.c.a.r.j_2<T> option, T value) {
        // The shared type parameter T ties the value to its option, so a value of the wrong type
        // fails to compile instead of reaching a(option, value).
        if (b() instanceof AppRequestOptions) {
            p = ((AppRequestOptions) b()).a(option, value);
        } else {
            p = new AppRequestOptions().a(p).a(option, value);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setResourceClass(Class<?> clazz) {
        if (b() instanceof AppRequestOptions) {
            // This one-argument a(Class) takes Class<?>; the two-argument a(Class, n_2) in
            // setTypedTransformation is a separate overload.
            p = ((AppRequestOptions) b()).a(clazz);
        } else {
            p = new AppRequestOptions().a(p).a(clazz);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setBitmapCompressFormat(
            Bitmap.CompressFormat compressFormat) {
        if (b() instanceof AppRequestOptions) {
            p = ((AppRequestOptions) b()).a(compressFormat);
        } else {
            p = new AppRequestOptions().a(p).a(compressFormat);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setCompressQuality(int compressQuality) {
        if (b() instanceof AppRequestOptions) {
            // No range check is made here; compressQuality reaches a(int) unchanged.
            p = ((AppRequestOptions) b()).a(compressQuality);
        } else {
            p = new AppRequestOptions().a(p).a(compressQuality);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setFrameTimeMicros(long frameTimeMicros) {
        if (b() instanceof AppRequestOptions) {
            // Because the parameter is declared long, the call binds to a(long). The same number
            // held in an int would bind to a(int), the compress-quality overload.
            p = ((AppRequestOptions) b()).a(frameTimeMicros);
        } else {
            p = new AppRequestOptions().a(p).a(frameTimeMicros);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setDecodeFormat(c.c.a.r.b_2 decodeFormat) {
        if (b() instanceof AppRequestOptions) {
            p = ((AppRequestOptions) b()).a(decodeFormat);
        } else {
            p = new AppRequestOptions().a(p).a(decodeFormat);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setDownsampleStrategy(
            c.c.a.r.r.c.n_2 downsampleStrategy) {
        if (b() instanceof AppRequestOptions) {
            p = ((AppRequestOptions) b()).a(downsampleStrategy);
        } else {
            p = new AppRequestOptions().a(p).a(downsampleStrategy);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setTransformations(
            n_2<Bitmap>[] transformations) {
        if (b() instanceof AppRequestOptions) {
            // The array is passed as is, without being copied or checked here. An array argument
            // selects this overload rather than the single-transform a(n_2<Bitmap>).
            p = ((AppRequestOptions) b()).a(transformations);
        } else {
            p = new AppRequestOptions().a(p).a(transformations);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setTransformation(n_2<Bitmap> transformation) {
        if (b() instanceof AppRequestOptions) {
            p = ((AppRequestOptions) b()).a(transformation);
        } else {
            p = new AppRequestOptions().a(p).a(transformation);
        }
        return this;
    }

    public <T> ImageRequestBuilder<TranscodeType> setTypedTransformation(
            Class<T> clazz, n_2<T> transformation) {
        if (b() instanceof AppRequestOptions) {
            p = ((AppRequestOptions) b()).a(clazz, transformation);
        } else {
            p = new AppRequestOptions().a(p).a(clazz, transformation);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setKey(c.c.a.r.h_2 key) {
        if (b() instanceof AppRequestOptions) {
            p = ((AppRequestOptions) b()).a(key);
        } else {
            p = new AppRequestOptions().a(p).a(key);
        }
        return this;
    }

    // Overrides of super class methods that return ImageRequestBuilder

    @Override
    public ImageRequestBuilder<TranscodeType> a(f_2 options) {
        // Each override below only calls the inherited method and casts its result, so a chain
        // such as a(model).setCenterCrop() compiles. Each cast succeeds only when the inherited
        // method returns an ImageRequestBuilder at run time.
        return (ImageRequestBuilder<TranscodeType>) super.a(options);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ImageRequestBuilder<TranscodeType> a(c.c.a.n_2<?, ? super TranscodeType> transitionOptions) {
        return (ImageRequestBuilder<TranscodeType>) super.a(transitionOptions);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(c.c.a.v.e_2<TranscodeType> requestListener) {
        return (ImageRequestBuilder<TranscodeType>) super.a(requestListener);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(l_2<TranscodeType> thumbnailRequest) {
        return (ImageRequestBuilder<TranscodeType>) super.a(thumbnailRequest);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(Object model) {
        // The compiler picks the most specific applicable overload, so a String, Uri, File, URL or
        // byte[] argument goes to its own method, and only other types reach a(Object).
        return (ImageRequestBuilder<TranscodeType>) super.a(model);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(String string) {
        return (ImageRequestBuilder<TranscodeType>) super.a(string);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(Uri uri) {
        return (ImageRequestBuilder<TranscodeType>) super.a(uri);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(File file) {
        return (ImageRequestBuilder<TranscodeType>) super.a(file);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(Integer resourceId) {
        // A bare int argument never reaches this method. Java tries overloads without boxing
        // first, and int widens to float, so for example a(5) binds to a(float). A resource id
        // must be passed as an Integer to land here.
        return (ImageRequestBuilder<TranscodeType>) super.a(resourceId);
    }

    @Override
    @SuppressWarnings("deprecation")
    public ImageRequestBuilder<TranscodeType> a(URL url) {
        return (ImageRequestBuilder<TranscodeType>) super.a(url);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(byte[] model) {
        return (ImageRequestBuilder<TranscodeType>) super.a(model);
    }
}
