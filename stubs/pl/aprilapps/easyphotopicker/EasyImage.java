// Stand-in for the image-picker library's entry point (pl.aprilapps.easyphotopicker.EasyImage), on
// framework intents: openChooserWithDocuments(activity, title, type) opens a chooser between the
// documents (ACTION_GET_CONTENT) and the camera (ACTION_IMAGE_CAPTURE);
// handleActivityResult(request, result, data, activity, callbacks) turns the answer into a file in
// the cache folder and reports it, or the error, to the callbacks.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class EasyImage {
    /** Request code of the chooser. */
    public static final int REQ_SOURCE_CHOOSER = 0x3458;

    /** Where the picked image came from. */
    public enum ImageSource {
        GALLERY, DOCUMENTS, CAMERA
    }

    private static int lastType;

    private EasyImage() {
    }

    public static void openChooserWithDocuments(Activity activity, String chooserTitle, int type) {
        lastType = type;
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        // The camera intent has no EXTRA_OUTPUT, so the framework camera returns only a small
        // Bitmap in the "data" extra, whereas the library has the camera write a full-size file.
        Intent chooser = Intent.createChooser(gallery, chooserTitle)
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        activity.startActivityForResult(chooser, REQ_SOURCE_CHOOSER);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                            DefaultCallback callbacks) {
        if (requestCode != REQ_SOURCE_CHOOSER || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Uri uri = data.getData();
        // A pick that comes back with a Uri is reported as GALLERY here, never DOCUMENTS.
        ImageSource source = uri != null ? ImageSource.GALLERY : ImageSource.CAMERA;
        try {
            File file = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
            if (uri != null) {
                try (InputStream in = activity.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    if (in == null) {
                        throw new IOException("Cannot open " + uri);
                    }
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
            } else {
                Bitmap photo = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                if (photo == null) {
                    throw new IOException("The camera returned no picture");
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
            callbacks.onImagePicked(file, source, lastType);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, source, lastType);
        }
    }
}
