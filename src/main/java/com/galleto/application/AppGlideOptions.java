package com.galleto.application;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Adds no members; all behaviour comes from the superclass.
 */
public class AppGlideOptions extends AppGlideModule {
}
