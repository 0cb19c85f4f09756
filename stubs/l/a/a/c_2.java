// Stand-in for the image-picker library's callbacks (scrambled name l.a.a.c_2).
package l.a.a;

import java.io.File;

public interface c_2 {
    /** The picked image, copied into a file of the app's cache folder. */
    void a(File imageFile, d_2.d_3 source, int type);

    void a(Exception e, d_2.d_3 source, int type);
}
