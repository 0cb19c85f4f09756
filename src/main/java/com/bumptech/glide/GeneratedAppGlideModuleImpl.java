package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.galleto.application.AppGlideOptions;
import com.galleto.application.ImageRequestManager;

import java.util.Collections;
import java.util.Set;

/**
 * The app module class Glide loads by name, normally written by its annotation processor.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    private final AppGlideOptions appGlideModule;

    GeneratedAppGlideModuleImpl() {
        appGlideModule = new AppGlideOptions();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return ImageRequestManager::new;
    }
}
