/*
 * Extends m_2 so that every builder it hands out is an ImageRequestBuilder. a(Class) constructs
 * one directly, and the other overrides cast what the inherited methods return. The options
 * override ensures super.c always receives an AppRequestOptions, wrapping any other f_2 first.
 */
package com.galleto.application;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import c.c.a.m_2;
import c.c.a.s.h_2;
import c.c.a.v.f_2;

import java.io.File;

public class ImageRequestManager extends m_2 {

    public ImageRequestManager(c.c.a.e_2 glide, h_2 lifecycle, c.c.a.s.m_2 treeNode) {
        super(glide, lifecycle, treeNode);
    }

    @Override
    public ImageRequestBuilder<File> c() {
        return (ImageRequestBuilder<File>) super.c();
    }

    @Override
    public ImageRequestBuilder<c.c.a.r.r.g.c_2> d() {
        return (ImageRequestBuilder<c.c.a.r.r.g.c_2>) super.d();
    }

    @Override
    public ImageRequestBuilder<File> e() {
        return (ImageRequestBuilder<File>) super.e();
    }

    @Override
    public ImageRequestBuilder<Drawable> b() {
        return (ImageRequestBuilder<Drawable>) super.b();
    }

    @Override
    protected void c(@NonNull f_2 options) {
        // An AppRequestOptions is passed on unchanged; any other f_2 is first handed to a fresh
        // AppRequestOptions through its a(...).
        if (options instanceof AppRequestOptions) {
            super.c(options);
        } else {
            super.c(new AppRequestOptions().a(options));
        }
    }

    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> a(Class<ResourceType> resourceClass) {
        // This is the only method here that creates a builder itself. It can reach the
        // package-private constructor because both classes share a package.
        return new ImageRequestBuilder<>(c_4, this, resourceClass);
    }

    @Override
    public ImageRequestBuilder<Drawable> b(Object model) {
        return (ImageRequestBuilder<Drawable>) super.b(model);
    }

    @Override
    public ImageRequestBuilder<Bitmap> a() {
        return (ImageRequestBuilder<Bitmap>) super.a();
    }

    @Override
    public ImageRequestBuilder<File> a(Object model) {
        return (ImageRequestBuilder<File>) super.a(model);
    }
}
