/*
 * RequestOptions subclass whose overrides only call the parent and narrow the return type to
 * GlideOptions, so chained option calls keep this type. Each cast depends on the parent returning
 * this same object, or a copy of the same runtime class, never a plain RequestOptions.
 */
package com.syvitor.smartclass.app;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Cloneable lets clone and autoClone produce copies that are still GlideOptions.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    @Override
    @android.support.annotation.NonNull
    public final GlideOptions lock() {
        // Once locked, Glide rejects further changes on this instance; later option calls need a
        // clone first.
        super.lock();
        return this;
    }

    @Override
    @CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions centerCrop() {
        // centerCrop, fitCenter and circleCrop each set a bitmap transformation on these options.
        return (GlideOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @Override
    @CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @Override
    @CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions dontTransform() {
        // Clears any transformation set by the crop or fit calls.
        return (GlideOptions) super.dontTransform();
    }

    @Override
    @CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions onlyRetrieveFromCache(boolean bypassCache) {
        // When true, the load is served only from cache and fails if nothing is cached there.
        return (GlideOptions) super.onlyRetrieveFromCache(bypassCache);
    }

    @Override
    @CheckResult
    public final GlideOptions clone() {
        // Unlike the setters, this yields a separate object, so changing it leaves this one
        // untouched.
        return (GlideOptions) super.clone();
    }

    @Override
    @CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    @Override
    @CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions sizeMultiplier(
            @android.support.annotation.FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // Range 0 to 1; for example, 0.5 loads the image at half the target's size.
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions diskCacheStrategy(@android.support.annotation.NonNull DiskCacheStrategy strategy) {
        // Chooses which decoded or source data Glide writes to disk.
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions priority(@android.support.annotation.NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions error(@android.support.annotation.Nullable Drawable errorDrawable) {
        return (GlideOptions) super.error(errorDrawable);
    }

    @Override
    @CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions skipMemoryCache(boolean skip) {
        // When true, the in-memory cache is neither read nor written for this load.
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    @Override
    @CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions override(int width, int height) {
        // Fixed pixel size that replaces the size measured from the target.
        return (GlideOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions signature(@android.support.annotation.NonNull Key signature) {
        // The key becomes part of the cache key, so a different signature causes a new load
        // instead of a cache hit.
        return (GlideOptions) super.signature(signature);
    }

    @Override
    @CheckResult
    @android.support.annotation.NonNull
    public final <T> GlideOptions set(@android.support.annotation.NonNull Option<T> option,
                                      @android.support.annotation.NonNull T value) {
        // Generic slot that stores the value under the given option.
        return (GlideOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions decode(@android.support.annotation.NonNull Class<?> decodeClass) {
        // Sets the resource class the data is decoded to.
        return (GlideOptions) super.decode(decodeClass);
    }

    @Override
    @CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions downsample(
            @android.support.annotation.NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions transform(
            @android.support.annotation.NonNull Transformation<Bitmap> transformation) {
        // Sets this transformation in place of the earlier bitmap one.
        return (GlideOptions) super.transform(transformation);
    }

    @Override
    @CheckResult
    @android.support.annotation.NonNull
    public final GlideOptions apply(@android.support.annotation.NonNull RequestOptions other) {
        // Merges the options set in other into these ones; values set in other take precedence.
        return (GlideOptions) super.apply(other);
    }

    /**
     * Makes later changes to a locked instance go to a copy instead of being rejected.
     */
    @Override
    @android.support.annotation.NonNull
    public final GlideOptions autoClone() {
        // Like lock, this returns this instance, not a fresh copy.
        return (GlideOptions) super.autoClone();
    }
}
