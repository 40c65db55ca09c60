/*
 * RequestBuilder subclass that narrows builder returns to GlideRequest and adds dontAnimate and
 * dontTransition shortcuts. dontAnimate works on the builder's requestOptions field, turning it
 * into GlideOptions first when it holds some other RequestOptions. The option calls can then be
 * chained in this type.
 */
package com.syvitor.smartclass.app;

import android.content.Context;
import android.support.annotation.CheckResult;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {


  /**
   * Package-private; GlideRequests.as creates these with the manager's glide and context.
   */
  GlideRequest(@android.support.annotation.NonNull Glide glide,
               @android.support.annotation.NonNull RequestManager requestManager,
               @android.support.annotation.NonNull Class<TranscodeType> transcodeClass,
               @android.support.annotation.NonNull Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @CheckResult
  @android.support.annotation.NonNull
  public GlideRequest<TranscodeType> dontAnimate() {
    if (getMutableOptions() instanceof GlideOptions) {
      // The result of dontAnimate is written back to requestOptions, so the builder keeps it.
      requestOptions = ((GlideOptions) getMutableOptions()).dontAnimate();
    } else {
      // Other option types are copied into a new GlideOptions through apply before dontAnimate, so
      // in both branches requestOptions ends up as a GlideOptions.
      requestOptions = new GlideOptions().apply(requestOptions).dontAnimate();
    }
    return this;
  }

  /**
   * Installs a no-op transition for this builder's TranscodeType.
   */
  @CheckResult
  @android.support.annotation.NonNull
  public GlideRequest<TranscodeType> dontTransition() {
    // The options, and so any transformation, stay as they are; only the transition is dropped.
    transition(GenericTransitionOptions.<TranscodeType>withNoTransition());
    return this;
  }

  @Override
  @CheckResult
  public GlideRequest<TranscodeType> clone() {
    // Returns a separate builder, so further changes to the copy leave this one as it was.
    return (GlideRequest<TranscodeType>) super.clone();
  }

  @Override
  @CheckResult
  @android.support.annotation.NonNull
  public GlideRequest<TranscodeType> apply(@android.support.annotation.NonNull RequestOptions o) {
    // Returns this instead of the parent's result, so chaining keeps the GlideRequest type.
    super.apply(o);
    return this;
  }

    @Override
    @CheckResult
    @android.support.annotation.NonNull
    public GlideRequest<TranscodeType> load(@android.support.annotation.Nullable java.lang.Object o) {
        // Each load overload hands the model to the parent and returns this builder, so the
        // chained type stays GlideRequest.
        super.load(o);
        return this;
    }

    @Override
    @CheckResult
    @android.support.annotation.NonNull
    public GlideRequest<TranscodeType> load(@android.support.annotation.Nullable java.lang.String o) {
        super.load(o);
        return this;
    }

    @Override
    @CheckResult
    @android.support.annotation.NonNull
    public GlideRequest<TranscodeType> load(@android.support.annotation.Nullable android.net.Uri o) {
        super.load(o);
        return this;
    }

    @Override
    @CheckResult
    @android.support.annotation.NonNull
    public GlideRequest<TranscodeType> load(@android.support.annotation.Nullable java.io.File o) {
        super.load(o);
        return this;
    }
}
