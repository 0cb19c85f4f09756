package com.galleto.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * A static helper class for interacting with the image loader.
 */
public final class GlideHelper {

    private GlideHelper() {
        // Private constructor preventing instantiating a GlideHelper.
    }

    @Nullable
    public static File getPhotoCacheDir(Context context, String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @Nullable
    public static File getGlideCacheDir(Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    public static ImageRequestManager getRequestManagerRetriever(Context context) {
        // The cast throws ClassCastException if the returned manager is not an
        // ImageRequestManager; the same holds for every getManager overload.
        return (ImageRequestManager) Glide.with(context);
    }

    public static Glide getGlide(Context context) {
        return Glide.get(context);
    }

    /**
     * SuppressLint hides the lint warning on the test-only delegate call; keep callers of this
     * method in tests.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setGlide(Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void resetGlide() {
        Glide.tearDown();
    }

    /**
     * Separate overloads keep each static argument type bound to its own delegate overload.
     */
    public static ImageRequestManager getManager(Activity activity) {
        return (ImageRequestManager) Glide.with(activity);
    }

    public static ImageRequestManager getManager(FragmentActivity activity) {
        return (ImageRequestManager) Glide.with(activity);
    }

    public static ImageRequestManager getManager(Fragment fragment) {
        return (ImageRequestManager) Glide.with(fragment);
    }

    public static ImageRequestManager getManager(android.support.v4.app.Fragment fragment) {
        return (ImageRequestManager) Glide.with(fragment);
    }

    public static ImageRequestManager getManager(View view) {
        return (ImageRequestManager) Glide.with(view);
    }

}
