/*
 * RequestManager subclass whose as-methods build GlideRequest builders and whose load helpers cast
 * the parent's results to GlideRequest<Drawable>. setRequestOptions stores the manager's default
 * options as GlideOptions, wrapping any other RequestOptions first.
 */
package com.syvitor.smartclass.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {
  public GlideRequests(@android.support.annotation.NonNull Glide glide,
                @android.support.annotation.NonNull Lifecycle lifecycle,
                @android.support.annotation.NonNull RequestManagerTreeNode treeNode,
                @android.support.annotation.NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  @CheckResult
  @android.support.annotation.NonNull
  public GlideRequest<Bitmap> asBitmap() {
    // The parent builds asBitmap, asDrawable and asGif through as, which is overridden below to
    // create a GlideRequest, so these casts hold.
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @Override
  @CheckResult
  @android.support.annotation.NonNull
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @Override
  @CheckResult
  @android.support.annotation.NonNull
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  @Override
  @CheckResult
  @android.support.annotation.NonNull
  public <ResourceType> GlideRequest<ResourceType> as(
      @android.support.annotation.NonNull Class<ResourceType> resourceClass) {
    // The request is built with this manager as its owner.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

    @CheckResult
    @android.support.annotation.NonNull
    public GlideRequest<Drawable> loadString(@android.support.annotation.Nullable java.lang.String string) {
        // loadString and loadFile are new names, not overrides, so the parent's load overloads for
        // String and File remain callable as well.
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Override
    @CheckResult
    @android.support.annotation.NonNull
    public GlideRequest<Drawable> load(@android.support.annotation.Nullable android.net.Uri uri) {
        // The parent loads through asDrawable, which yields a GlideRequest here.
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @CheckResult
    @android.support.annotation.NonNull
    public GlideRequest<Drawable> loadFile(@android.support.annotation.Nullable java.io.File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @Override
  protected void setRequestOptions(@android.support.annotation.NonNull RequestOptions options) {
    if (options instanceof GlideOptions) {
      // GlideOptions are stored as given.
      super.setRequestOptions(options);
    } else {
      // Other options are copied into a new GlideOptions, so the stored defaults are always this
      // type.
      super.setRequestOptions(new GlideOptions().apply(options));
    }
  }
}
