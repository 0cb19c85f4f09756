package com.galleto.application;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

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
        GlideHelper.resetGlide();
    }

    @Test
    public void managerBuildsRequestsThatKeepTheirOptions() throws Exception {
        GlideHelper.setGlide(glideWith(ImageRequestManager::new));
        ImageRequestManager manager = GlideHelper.getRequestManagerRetriever(context);
        assertSame(manager, GlideHelper.getRequestManagerRetriever(context));
        assertTrue(read(RequestManager.class, manager, "requestOptions") instanceof AppRequestOptions);

        ImageRequestBuilder<Drawable> request = manager.load((Object) "photo.png")
                .setPlaceholderResId(1).setOverrideSize(10, 20).setSkipMemoryCache(true).setCenterCrop();
        assertEquals("photo.png", read(RequestBuilder.class, request, "model"));
        RequestOptions options = (RequestOptions) read(RequestBuilder.class, request, "requestOptions");
        assertTrue(options instanceof AppRequestOptions);
        // setPlaceholderResId(1) sets override(1), which setOverrideSize(10, 20) then replaces.
        assertEquals(10, options.getOverrideWidth());
        assertEquals(20, options.getOverrideHeight());
        assertTrue(options.getUseAnimationPool());
        assertTrue(options.getTransformations().get(Bitmap.class) instanceof CircleCrop);
        // The manager's defaults are left as they were.
        assertEquals(-1, ((RequestOptions) read(RequestManager.class, manager, "requestOptions"))
                .getOverrideWidth());

        ImageRequestBuilder<File> download = manager.downloadOnly();
        assertEquals(File.class, read(RequestBuilder.class, download, "transcodeClass"));
        RequestOptions downloadOptions =
                (RequestOptions) read(RequestBuilder.class, download, "requestOptions");
        assertEquals(Priority.LOW, downloadOptions.getPriority());
        assertEquals(DiskCacheStrategy.DATA, downloadOptions.getDiskCacheStrategy());
    }

    @Test
    public void sharedOptionsAreBuiltOnceAndNotChangedByLaterSetters() {
        AppRequestOptions centerInside = AppRequestOptions.centerInsideTransform();
        assertSame(centerInside, AppRequestOptions.centerInsideTransform());
        AppRequestOptions changed = centerInside.override(5);
        assertNotSame(centerInside, changed);
        assertTrue(changed.getTransformations().get(Bitmap.class) instanceof CenterInside);
        assertEquals(5, changed.getOverrideWidth());
        assertEquals(-1, centerInside.getOverrideWidth());
        assertEquals(3, AppRequestOptions.withPlaceholder(3).getOverrideWidth());
    }

    /**
     * A Glide whose managers come from the given factory. Glide takes the factory only from the
     * generated app module, so the builder's package-private setter and build are called here.
     */
    private Glide glideWith(RequestManagerRetriever.RequestManagerFactory factory) throws Exception {
        GlideBuilder builder = new GlideBuilder();
        Method setFactory = GlideBuilder.class.getDeclaredMethod("setRequestManagerFactory",
                RequestManagerRetriever.RequestManagerFactory.class);
        setFactory.setAccessible(true);
        setFactory.invoke(builder, factory);
        Method build = GlideBuilder.class.getDeclaredMethod("build", Context.class);
        build.setAccessible(true);
        return (Glide) build.invoke(builder, context);
    }

    /** The value of a field the library keeps private. */
    private static Object read(Class<?> owner, Object target, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
