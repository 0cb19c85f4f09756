// Stand-in for the photo-picker library's builder (scrambled name me.iwf.photopicker.b_2): keeps
// the options it is given and opens the framework's image picker (ACTION_GET_CONTENT) for result.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

public final class b_2 {
    public int photoCount = 9;
    public boolean showCamera;
    public boolean showGif;
    public boolean previewEnabled = true;

    private b_2() {
    }

    public static b_2 a() {
        return new b_2();
    }

    public b_2 b(int photoCount) {
        this.photoCount = photoCount;
        return this;
    }

    public b_2 b(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public b_2 c(boolean showGif) {
        this.showGif = showGif;
        return this;
    }

    public b_2 a(boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
        return this;
    }

    public void a(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, photoCount > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
