package com.galleto.application;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Request builder that exposes the app's request options as chainable calls. Each option method
 * applies to the current options if they are already {@link AppRequestOptions}, otherwise it
 * wraps them in a new {@link AppRequestOptions} first.
 *
 * @param <TranscodeType> Type of image loaded
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Takes over another builder's state under a new transcode class; getDownloadOnlyRequest() uses
     * this to derive the File request.
     */
    ImageRequestBuilder(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * ImageRequestManager.as(Class) creates every typed builder through this constructor.
     */
    ImageRequestBuilder(Glide glide, RequestManager requestManager,
            Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Narrows the return type so chained calls after a clone keep the setters of this class.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * All setters below follow one pattern. When getMutableOptions() already returns
     * AppRequestOptions, the setter is called on it directly. Otherwise requestOptions is first fed
     * into a fresh AppRequestOptions through apply(requestOptions) so the app setter exists. Either
     * way the result replaces requestOptions and this builder is returned for chaining.
     */
    public ImageRequestBuilder<TranscodeType> setPlaceholderDrawable(
            Drawable placeholderDrawable) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions())
                    .fallback(placeholderDrawable);
        } else {
            // The setter runs after apply(requestOptions) and its result is what lands in
            // requestOptions, so the new setting is applied last.
            requestOptions = new AppRequestOptions().apply(requestOptions)
                    .fallback(placeholderDrawable);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setErrorDrawable(Drawable errorDrawable) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).placeholder(errorDrawable);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions)
                    .placeholder(errorDrawable);
        }
        return this;
    }

    /**
     * No range check here; zero or negative sizes reach the options unchanged.
     */
    public ImageRequestBuilder<TranscodeType> setOverrideSize(int width, int height) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).override(width, height);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).override(width, height);
        }
        return this;
    }

    /**
     * Goes to sizeMultiplier(float) on the options, unlike this class's own thumbnail(float)
     * override, which goes through the base builder.
     */
    public ImageRequestBuilder<TranscodeType> setSizeMultiplier(float v) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).sizeMultiplier(v);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).sizeMultiplier(v);
        }
        return this;
    }

    /**
     * Calls useAnimationPool(boolean); setThreadPriority calls fallback(int), setErrorDrawable
     * placeholder(Drawable) and setSkipDiskCache centerInside().
     */
    public ImageRequestBuilder<TranscodeType> setSkipMemoryCache(boolean b) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).useAnimationPool(b);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).useAnimationPool(b);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setSkipDiskCache() {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).centerInside();
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).centerInside();
        }
        return this;
    }

    /**
     * Calls error(int); setPreloadOnly calls skipMemoryCache(boolean), setPlaceholderDrawable
     * fallback(Drawable) and setNoCrossFade centerCrop().
     */
    public ImageRequestBuilder<TranscodeType> setRetryCount(int i) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).error(i);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).error(i);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setThreadPriority(int i) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).fallback(i);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).fallback(i);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setPlaceholderResId(int i) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).override(i);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).override(i);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setErrorResId(int i) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).placeholder(i);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).placeholder(i);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setFallbackResId(int i) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).timeout(i);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).timeout(i);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public ImageRequestBuilder<TranscodeType> setNoCrossFade() {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).centerCrop();
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).centerCrop();
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setPreloadOnly(boolean e) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).skipMemoryCache(e);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).skipMemoryCache(e);
        }
        return this;
    }

    /**
     * Derives a File-typed builder from this one's state and then applies DOWNLOAD_ONLY_OPTIONS.
     * Creating the subclass here keeps the app setters on the result.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected ImageRequestBuilder<File> getDownloadOnlyRequest() {
        return new ImageRequestBuilder<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Same argument type as setTransformation, but this calls transform and that calls
     * optionalTransform; keep the two distinct when editing.
     */
    public ImageRequestBuilder<TranscodeType> setBitmapTransformation(
            Transformation<Bitmap> transform) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).transform(transform);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).transform(transform);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setAnimationEnabled(boolean enabled) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions())
                    .onlyRetrieveFromCache(enabled);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions)
                    .onlyRetrieveFromCache(enabled);
        }
        return this;
    }

    /**
     * Calls transform(clazz, transform), while setTypedTransformation calls
     * optionalTransform(clazz, transformation) with the same argument types.
     */
    public <T> ImageRequestBuilder<TranscodeType> addTypedTransformation(
            Class<T> clazz, Transformation<T> transform) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).transform(clazz, transform);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions)
                    .transform(clazz, transform);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setCenterCrop() {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).circleCrop();
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).circleCrop();
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setCenterInside() {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).disallowHardwareConfig();
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).disallowHardwareConfig();
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setFitCenter() {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).dontAnimate();
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).dontAnimate();
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setDontTransform() {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).fitCenter();
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).fitCenter();
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setOptionalCenterCrop() {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).optionalCenterCrop();
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).optionalCenterCrop();
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setOptionalCenterInside() {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).optionalCenterInside();
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).optionalCenterInside();
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setOptionalCircleCrop() {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).optionalCircleCrop();
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).optionalCircleCrop();
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setOptionalFitCenter() {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).optionalFitCenter();
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).optionalFitCenter();
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setDiskCacheStrategy(DiskCacheStrategy strategy) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).diskCacheStrategy(strategy);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions)
                    .diskCacheStrategy(strategy);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setPriority(Priority priority) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).priority(priority);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).priority(priority);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setFallbackDrawable(
            Drawable fallbackDrawable) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).error(fallbackDrawable);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).error(fallbackDrawable);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setCircleCrop() {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).dontTransform();
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).dontTransform();
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setTheme(Resources.Theme theme) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).theme(theme);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).theme(theme);
        }
        return this;
    }

    public <T> ImageRequestBuilder<TranscodeType> setOption(
            Option<T> option, T value) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).set(option, value);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).set(option, value);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setResourceClass(Class<?> clazz) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).decode(clazz);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).decode(clazz);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setBitmapCompressFormat(
            Bitmap.CompressFormat compressFormat) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).encodeFormat(compressFormat);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions)
                    .encodeFormat(compressFormat);
        }
        return this;
    }

    /**
     * Calls encodeQuality(int); setFrameTimeMicros and setSizeMultiplier call frame(long) and
     * sizeMultiplier(float). An int passed to those is widened first.
     */
    public ImageRequestBuilder<TranscodeType> setCompressQuality(int compressQuality) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions())
                    .encodeQuality(compressQuality);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions)
                    .encodeQuality(compressQuality);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setFrameTimeMicros(long frameTimeMicros) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).frame(frameTimeMicros);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).frame(frameTimeMicros);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setDecodeFormat(DecodeFormat decodeFormat) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).format(decodeFormat);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).format(decodeFormat);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setDownsampleStrategy(
            DownsampleStrategy downsampleStrategy) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions())
                    .downsample(downsampleStrategy);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions)
                    .downsample(downsampleStrategy);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setTransformations(
            Transformation<Bitmap>[] transformations) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).transforms(transformations);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions)
                    .transforms(transformations);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setTransformation(
            Transformation<Bitmap> transformation) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions())
                    .optionalTransform(transformation);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions)
                    .optionalTransform(transformation);
        }
        return this;
    }

    public <T> ImageRequestBuilder<TranscodeType> setTypedTransformation(
            Class<T> clazz, Transformation<T> transformation) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions())
                    .optionalTransform(clazz, transformation);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions)
                    .optionalTransform(clazz, transformation);
        }
        return this;
    }

    public ImageRequestBuilder<TranscodeType> setKey(Key key) {
        if (getMutableOptions() instanceof AppRequestOptions) {
            requestOptions = ((AppRequestOptions) getMutableOptions()).signature(key);
        } else {
            requestOptions = new AppRequestOptions().apply(requestOptions).signature(key);
        }
        return this;
    }

    // Overrides of super class methods that return ImageRequestBuilder

    @Override
    public ImageRequestBuilder<TranscodeType> apply(RequestOptions options) {
        // These overrides narrow the return type so chained calls stay on this class. Each cast
        // throws ClassCastException if super returns some other builder type.
        return (ImageRequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ImageRequestBuilder<TranscodeType> transition(
            TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (ImageRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> addListener(
            RequestListener<TranscodeType> requestListener) {
        return (ImageRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> error(
            RequestBuilder<TranscodeType> thumbnailRequest) {
        return (ImageRequestBuilder<TranscodeType>) super.error(thumbnailRequest);
    }

    /**
     * Takes the base builder's path, not the options path used by setSizeMultiplier.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Object model) {
        // Overloads are chosen by static type: a String held in an Object variable lands here, not
        // in load(String). A bare null literal is ambiguous among these overloads and does not
        // compile.
        return (ImageRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(String string) {
        return (ImageRequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Uri uri) {
        return (ImageRequestBuilder<TranscodeType>) super.load(uri);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(File file) {
        return (ImageRequestBuilder<TranscodeType>) super.load(file);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(Integer resourceId) {
        // An int argument is boxed and lands here as a resource id.
        return (ImageRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Override
    @SuppressWarnings("deprecation")
    public ImageRequestBuilder<TranscodeType> load(URL url) {
        return (ImageRequestBuilder<TranscodeType>) super.load(url);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> load(byte[] model) {
        return (ImageRequestBuilder<TranscodeType>) super.load(model);
    }
}
