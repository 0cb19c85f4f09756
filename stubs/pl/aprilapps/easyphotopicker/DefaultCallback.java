// Stand-in for the image-picker library's callbacks (pl.aprilapps.easyphotopicker.DefaultCallback).
package pl.aprilapps.easyphotopicker;

import java.io.File;

public abstract class DefaultCallback {
    /** The picked image, copied into a file of the app's cache folder. */
    public abstract void onImagePicked(File imageFile, EasyImage.ImageSource source, int type);

    public abstract void onImagePickerError(Exception e, EasyImage.ImageSource source, int type);
}
