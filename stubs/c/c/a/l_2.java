// Stand-in for the image library's request builder (scrambled name c.c.a.l_2). It keeps what it
// is given: the model, the options (field p; b() hands out a private copy of the manager's
// defaults before they are changed), the listener, thumbnail and transition.
package c.c.a;

import android.net.Uri;

import c.c.a.v.f_2;

import java.io.File;
import java.net.URL;

public class l_2<TranscodeType> implements Cloneable {
    /** The options a download-only (File) request applies. */
    protected static final f_2 y = new f_2().a(c.c.a.r.p.h_2.DATA).a(j_2.LOW).c(true).a();

    public final e_2 glide;
    public final m_2 requestManager;
    public final Class<TranscodeType> transcodeClass;
    protected f_2 p;
    private f_2 defaults;
    public Object model;
    public c.c.a.v.e_2<TranscodeType> listener;
    public l_2<TranscodeType> thumbnail;
    public Float thumbSizeMultiplier;
    public n_2<?, ? super TranscodeType> transition;

    protected l_2(e_2 glide, m_2 requestManager, Class<TranscodeType> transcodeClass) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.defaults = requestManager.options;
        this.p = defaults;
    }

    protected l_2(Class<TranscodeType> transcodeClass, l_2<?> other) {
        this(other.glide, other.requestManager, transcodeClass);
        this.model = other.model;
        this.p = other.p;
        this.defaults = other.defaults;
    }

    /** The options of this request, copied first while they are still the manager's defaults. */
    public f_2 b() {
        if (p == defaults) {
            p = p.clone();
        }
        return p;
    }

    protected l_2<java.io.File> a() {
        return new l_2<>(File.class, this).a(y);
    }

    @Override
    @SuppressWarnings("unchecked")
    public l_2<TranscodeType> clone() {
        try {
            l_2<TranscodeType> copy = (l_2<TranscodeType>) super.clone();
            copy.p = p.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public l_2<TranscodeType> a(f_2 options) {
        p = b().a(options);
        return this;
    }

    public l_2<TranscodeType> a(n_2<?, ? super TranscodeType> transitionOptions) {
        // Accepts null without the not-null check Glide applies.
        transition = transitionOptions;
        return this;
    }

    public l_2<TranscodeType> a(c.c.a.v.e_2<TranscodeType> requestListener) {
        listener = requestListener;
        return this;
    }

    public l_2<TranscodeType> a(l_2<TranscodeType> thumbnailRequest) {
        thumbnail = thumbnailRequest;
        return this;
    }

    public l_2<TranscodeType> a(float sizeMultiplier) {
        // No range check is made, whereas Glide throws for a multiplier outside 0 to 1.
        thumbSizeMultiplier = sizeMultiplier;
        return this;
    }

    public l_2<TranscodeType> a(Object model) {
        this.model = model;
        return this;
    }

    public l_2<TranscodeType> a(String string) { return a((Object) string); }
    public l_2<TranscodeType> a(Uri uri) { return a((Object) uri); }
    public l_2<TranscodeType> a(File file) { return a((Object) file); }
    /**
     * Only sets the model; Glide also adds an application-version signature for a resource id.
     */
    public l_2<TranscodeType> a(Integer resourceId) { return a((Object) resourceId); }
    public l_2<TranscodeType> a(URL url) { return a((Object) url); }
    /**
     * Only sets the model; Glide also skips the memory and disk caches for bytes unless they were
     * set.
     */
    public l_2<TranscodeType> a(byte[] model) { return a((Object) model); }
}
