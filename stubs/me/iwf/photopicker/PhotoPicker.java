// Stand-in for the photo-picker library's entry point (me.iwf.photopicker.PhotoPicker) and its
// PhotoPickerBuilder: the builder keeps the options it is given and opens the framework's image
// picker (ACTION_GET_CONTENT) for result.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

public final class PhotoPicker {

    private PhotoPicker() {
    }

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static final class PhotoPickerBuilder {
        private int photoCount = 9;
        private boolean showCamera;
        private boolean showGif;
        private boolean previewEnabled = true;

        private PhotoPickerBuilder() {
        }

        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public PhotoPickerBuilder setShowGif(boolean showGif) {
            this.showGif = showGif;
            return this;
        }

        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            this.previewEnabled = previewEnabled;
            return this;
        }

        /**
         * Opens the system picker instead of the library's own grid, so the camera, GIF and
         * preview options are ignored, and photoCount only allows several picks without capping
         * them.
         */
        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, photoCount > 1);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
