// Stand-in for the image library's animated GIF drawable type (scrambled name c.c.a.r.r.g.c_2),
// used only as a request's transcode class.
package c.c.a.r.r.g;

import android.graphics.drawable.Drawable;

public abstract class c_2 extends Drawable {
}
