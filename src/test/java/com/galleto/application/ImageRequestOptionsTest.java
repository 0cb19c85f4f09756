/*
 * Installs a Glide instance built with ImageRequestManager as its manager factory. It then checks
 * that the manager is reused, that builders from it record each option under a key naming the
 * call, and that shared option objects are copied on change rather than modified.
 */
package com.galleto.application;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageRequestOptionsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // GlideHelper holds the installed instance statically, so it is reset after each test.
        GlideHelper.resetGlide();
    }

    @Test
    public void managerBuildsRequestsThatKeepTheirOptions() {
        GlideHelper.setGlide(new c.c.a.e_2(context, ImageRequestManager::new));
        ImageRequestManager manager = GlideHelper.getRequestManagerRetriever(context);
        // A second lookup with the same context returns the identical manager.
        assertSame(manager, GlideHelper.getRequestManagerRetriever(context));
        assertTrue(manager.getOptions() instanceof AppRequestOptions);

        // Each setter returns the builder, and its value is then found under a key naming the
        // recorded call. For example, setOverrideSize(10, 20) appears as a(int,int) with [10, 20].
        ImageRequestBuilder<Drawable> request = manager.b("photo.png")
                .setPlaceholderResId(1).setOverrideSize(10, 20).setSkipMemoryCache(true).setCenterCrop();
        assertEquals("photo.png", request.model);
        assertTrue(request.b() instanceof AppRequestOptions);
        assertEquals(1, request.b().get("d(int)"));
        assertEquals(Arrays.asList(10, 20), request.b().get("a(int,int)"));
        assertEquals(true, request.b().get("c(boolean)"));
        assertEquals(true, request.b().get("d()"));
        // The manager's defaults are left as they were.
        assertNull(manager.getOptions().get("d(int)"));

        // manager.c() gives a builder whose transcode class is File. Its options hold j_2.LOW and
        // h_2.DATA under the keys a(j_2) and a(h_2).
        ImageRequestBuilder<File> download = manager.c();
        assertEquals(File.class, download.transcodeClass);
        assertEquals(c.c.a.j_2.LOW, download.b().get("a(j_2)"));
        assertEquals(c.c.a.r.p.h_2.DATA, download.b().get("a(h_2)"));
    }

    @Test
    public void sharedOptionsAreBuiltOnceAndNotChangedByLaterSetters() {
        AppRequestOptions centerCrop = AppRequestOptions.centerCrop();
        // centerCrop() returns the same cached instance every time.
        assertSame(centerCrop, AppRequestOptions.centerCrop());
        // d(5) on the shared instance yields a new object carrying both c() and d(int). The shared
        // one stays without d(int).
        AppRequestOptions changed = centerCrop.d(5);
        assertNotSame(centerCrop, changed);
        assertEquals(true, changed.get("c()"));
        assertEquals(5, changed.get("d(int)"));
        assertNull(centerCrop.get("d(int)"));
        // withPlaceholder(3) records 3 under d(int), the same key that setPlaceholderResId uses.
        assertEquals(3, AppRequestOptions.withPlaceholder(3).get("d(int)"));
    }
}
