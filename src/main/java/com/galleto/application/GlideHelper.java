/*
 * Static forwarding wrappers around c.c.a.e_2: each passes its argument unchanged to one static
 * method there and returns the result. Methods that return ImageRequestManager cast it, so they
 * throw ClassCastException unless e_2 produced an ImageRequestManager; setGlide and resetGlide are
 * marked for test use only.
 */
package com.galleto.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.FragmentActivity;
import android.view.View;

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
        return c.c.a.e_2.a(context, cacheName);
    }

    @Nullable
    public static File getGlideCacheDir(Context context) {
        return c.c.a.e_2.c(context);
    }

    public static ImageRequestManager getRequestManagerRetriever(Context context) {
        return (ImageRequestManager) c.c.a.e_2.f(context);
    }

    public static c.c.a.e_2 getGlide(Context context) {
        return c.c.a.e_2.b(context);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setGlide(c.c.a.e_2 glide) {
        c.c.a.e_2.a(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void resetGlide() {
        c.c.a.e_2.k();
    }

    /**
     * Overloads are chosen at compile time by the argument's static type: a FragmentActivity goes
     * to the FragmentActivity version, being more specific than Activity, while the same object
     * held in an Activity variable comes here.
     */
    public static ImageRequestManager getManager(Activity activity) {
        return (ImageRequestManager) c.c.a.e_2.a(activity);
    }

    public static ImageRequestManager getManager(FragmentActivity activity) {
        return (ImageRequestManager) c.c.a.e_2.a(activity);
    }

    public static ImageRequestManager getManager(Fragment fragment) {
        return (ImageRequestManager) c.c.a.e_2.a(fragment);
    }

    public static ImageRequestManager getManager(android.support.v4.app.Fragment fragment) {
        return (ImageRequestManager) c.c.a.e_2.a(fragment);
    }

    public static ImageRequestManager getManager(View view) {
        return (ImageRequestManager) c.c.a.e_2.a(view);
    }

}
