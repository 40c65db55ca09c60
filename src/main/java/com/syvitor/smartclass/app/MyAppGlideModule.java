/*
 * Empty AppGlideModule subclass; it overrides nothing, so each setting keeps Glide's default.
 */
package com.syvitor.smartclass.app;

import com.bumptech.glide.module.AppGlideModule;

public final class MyAppGlideModule extends AppGlideModule {}
