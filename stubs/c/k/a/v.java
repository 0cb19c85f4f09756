// Stand-in for Picasso under its scrambled name c.k.a.v: hands every call on to the served
// com.squareup.picasso library (with, load, fit, centerCrop, centerInside, into).
package c.k.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class v {
    private final Picasso picasso;

    private v(Picasso picasso) {
        this.picasso = picasso;
    }

    public static v a(Context context) {
        return new v(Picasso.with(context));
    }

    public Request b(String url) {
        return new Request(picasso.load(url));
    }

    /** Picasso's request creator under the scrambled member names. */
    public static final class Request {
        private final RequestCreator creator;

        Request(RequestCreator creator) {
            this.creator = creator;
        }

        public Request d() {
            creator.fit();
            return this;
        }

        public Request a() {
            creator.centerCrop();
            return this;
        }

        public Request b() {
            creator.centerInside();
            return this;
        }

        public void a(ImageView target) {
            creator.into(target);
        }
    }
}
