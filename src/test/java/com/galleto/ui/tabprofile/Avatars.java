/*
 * Helpers shared by the profile tests. photo writes a 40×30 JPEG into the activity's cache
 * directory, so it can stand as a picked image. crop takes the crop intent the activity has just
 * started and creates CropImageActivity on it. It then hands that activity's result code and data
 * back to the starting activity as its activity result.
 */
package com.galleto.ui.tabprofile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.robolectric.Robolectric;

/** A photo on disk as a picker gives it, and the crop screen run on the crop a screen started. */
public final class Avatars {
    public static File photo(Activity activity) throws IOException {
        File file = new File(activity.getCacheDir(), "picked.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Runs the crop activity started for result (203) and hands its answer back to activity. */
    public static void crop(Activity activity) {
        Intent request = shadowOf(activity).getNextStartedActivity();
        Activity crop = Robolectric.buildActivity(CropImageActivity.class, request).create().get();
        shadowOf(activity).receiveResult(request, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }
}
