/*
 * Returns Glide's request manager for a context, cast to GlideRequests so callers get the typed
 * request builders.
 */
package com.syvitor.smartclass.app;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

public final class GlideApp {

  /**
   * @see Glide#with(Context)
   */
  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    return (GlideRequests) Glide.with(context);
  }
}
