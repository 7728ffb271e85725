/*
 * Builds image-loading request settings as a fluent subclass of Glide's RequestOptions. Static
 * factories each create a fresh instance and apply one setting, so a caller can start a chain with
 * a single call. Six no-argument factories instead hand out one shared instance per setting, built
 * on first use and marked to auto-clone. Each instance override delegates to the base method and
 * returns this class, so chained calls keep the subclass type. The only state added here is the
 * six cached shared instances.
 */
package com.minovik.lib_common;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.Priority;

/**
 * Request options with static factories that start from a new instance, and overrides
 * that keep this class as the return type.
 */
public final class GlideOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
  /**
   * Shared instances for the no-argument factories below. Each stays null until its factory first
   * runs, then keeps one auto-cloning instance for the life of the class.
   */
  private static GlideOptions fitCenterOptions;
  private static GlideOptions centerInsideOptions;
  private static GlideOptions centerCropOptions;
  private static GlideOptions circleCropOptions;
  private static GlideOptions dontTransformOptions;
  private static GlideOptions dontAnimateOptions;

  /**
   * Each ...Of factory creates a new instance, so the caller owns the result and can keep chaining
   * without touching anyone else's options. Argument checks are left to the base method. The names
   * differ from the instance methods because Java does not allow a static method with the same
   * signature as an instance method in one class.
   */
  @CheckResult
  public static GlideOptions sizeMultiplierOf(float value) {
    return new GlideOptions().sizeMultiplier(value);
  }

  @CheckResult
  public static GlideOptions diskCacheStrategyOf(DiskCacheStrategy diskCacheStrategy) {
    return new GlideOptions().diskCacheStrategy(diskCacheStrategy);
  }

  @CheckResult
  public static GlideOptions priorityOf(Priority priority) {
    return new GlideOptions().priority(priority);
  }

  @CheckResult
  public static GlideOptions placeholderOf(Drawable drawable) {
    return new GlideOptions().placeholder(drawable);
  }

  /**
   * A single size is passed to the base method, which uses it for both width and height.
   */
  @CheckResult
  public static GlideOptions overrideOf(int size) {
    return new GlideOptions().override(size);
  }

  @CheckResult
  public static GlideOptions errorOf(Drawable drawable) {
    return new GlideOptions().error(drawable);
  }

  @CheckResult
  public static GlideOptions timeoutOf(int timeout) {
    return new GlideOptions().timeout(timeout);
  }

  /**
   * The int overload takes an Android resource id, which is resolved when the request runs, while
   * the Drawable overload takes an object already loaded.
   */
  @CheckResult
  public static GlideOptions placeholderOf(int resourceId) {
    return new GlideOptions().placeholder(resourceId);
  }

  @CheckResult
  public static GlideOptions errorOf(int resourceId) {
    return new GlideOptions().error(resourceId);
  }

  @CheckResult
  public static GlideOptions overrideOf(int width, int height) {
    return new GlideOptions().override(width, height);
  }

  @CheckResult
  public static GlideOptions signatureOf(com.bumptech.glide.load.Key signature) {
    return new GlideOptions().signature(signature);
  }

  @CheckResult
  public static GlideOptions skipMemoryCacheOf(boolean skipMemoryCache) {
    return new GlideOptions().skipMemoryCache(skipMemoryCache);
  }

  /**
   * Named after the base method decode, which fixes the resource class the request must produce.
   */
  @CheckResult
  public static GlideOptions decodeTypeOf(Class<?> resourceClass) {
    return new GlideOptions().decode(resourceClass);
  }

  @CheckResult
  public static GlideOptions formatOf(com.bumptech.glide.load.DecodeFormat format) {
    return new GlideOptions().format(format);
  }

  @CheckResult
  public static GlideOptions encodeFormatOf(Bitmap.CompressFormat format) {
    return new GlideOptions().encodeFormat(format);
  }

  @CheckResult
  public static GlideOptions encodeQualityOf(int value) {
    return new GlideOptions().encodeQuality(value);
  }

  @CheckResult
  public static GlideOptions frameOf(long value) {
    return new GlideOptions().frame(value);
  }

  @CheckResult
  public static GlideOptions downsampleOf(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
    return new GlideOptions().downsample(strategy);
  }

  // The no-argument factories below build their instance once and reuse it.
  @CheckResult
  public static GlideOptions centerInsideTransform() {
    // Lazy build-once step: the first call creates the instance and caches it, and later calls
    // return that same object. autoClone locks it and makes later modifying calls work on a copy.
    // For example, centerInsideTransform().override(100) returns a new instance with both
    // settings, while the cached one keeps only centerInside.
    if (centerInsideOptions == null) {
      centerInsideOptions = new GlideOptions().centerInside().autoClone();
    }
    return centerInsideOptions;
  }

  @CheckResult
  public static GlideOptions noTransformation() {
    // Same build-once pattern as centerInsideTransform, here for the setting that removes
    // transformations.
    if (dontTransformOptions == null) {
      dontTransformOptions = new GlideOptions().dontTransform().autoClone();
    }
    return dontTransformOptions;
  }

  @CheckResult
  public static GlideOptions noAnimation() {
    // Same build-once pattern, for the setting that turns off animation.
    if (dontAnimateOptions == null) {
      dontAnimateOptions = new GlideOptions().dontAnimate().autoClone();
    }
    return dontAnimateOptions;
  }

  @CheckResult
  public static GlideOptions fitCenterTransform() {
    if (fitCenterOptions == null) {
      fitCenterOptions = new GlideOptions().fitCenter().autoClone();
    }
    return fitCenterOptions;
  }

  @CheckResult
  public static GlideOptions centerCropTransform() {
    if (centerCropOptions == null) {
      centerCropOptions = new GlideOptions().centerCrop().autoClone();
    }
    return centerCropOptions;
  }

  @CheckResult
  public static GlideOptions circleCropTransform() {
    if (circleCropOptions == null) {
      circleCropOptions = new GlideOptions().circleCrop().autoClone();
    }
    return circleCropOptions;
  }

  /**
   * Not cached, unlike the no-argument transformation factories, because the transformation
   * differs from call to call.
   */
  @CheckResult
  public static GlideOptions transformOf(Transformation<Bitmap> transformation) {
    return new GlideOptions().transform(transformation);
  }

  /**
   * The type parameter ties the value to the option's declared type, so a value of the wrong type
   * fails to compile.
   */
  @CheckResult
  public static <T> GlideOptions setOf(com.bumptech.glide.load.Option<T>
      option, T value) {
    return new GlideOptions().set(option, value);
  }

  /**
   * Each override from here on calls the base method and casts its result back to this class. The
   * cast holds because the base methods return either this object or a clone of it, and clone
   * keeps the runtime class.
   */
  @Override
  @CheckResult
  public final GlideOptions encodeQuality(int value) {
    return (GlideOptions) super.encodeQuality(value);
  }

  @Override
  @CheckResult
  public final GlideOptions encodeFormat(Bitmap.CompressFormat format) {
    return (GlideOptions) super.encodeFormat(format);
  }

  @Override
  @CheckResult
  public final GlideOptions frame(long value) {
    return (GlideOptions) super.frame(value);
  }

  @Override
  @CheckResult
  public final GlideOptions decode(Class<?> resourceClass) {
    return (GlideOptions) super.decode(resourceClass);
  }

  @Override
  @CheckResult
  public final GlideOptions format(com.bumptech.glide.load.DecodeFormat format) {
    return (GlideOptions) super.format(format);
  }

  /**
   * Returns this instead of casting the base result. After locking, the base class rejects further
   * changes unless auto-cloning is enabled.
   */
  @Override
  public final GlideOptions lock() {
    super.lock();
    return this;
  }

  /**
   * The optional variants skip resource types they cannot transform instead of failing the
   * request.
   */
  @Override
  @CheckResult
  public final GlideOptions optionalCenterCrop() {
    return (GlideOptions) super.optionalCenterCrop();
  }

  @Override
  @CheckResult
  public final GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @Override
  @CheckResult
  public final GlideOptions optionalCircleCrop() {
    return (GlideOptions) super.optionalCircleCrop();
  }

  @Override
  @CheckResult
  public final GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @Override
  @CheckResult
  public final GlideOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @Override
  @CheckResult
  public final GlideOptions fallback(int value) {
    return (GlideOptions) super.fallback(value);
  }

  @Override
  @CheckResult
  public final GlideOptions centerInside() {
    return (GlideOptions) super.centerInside();
  }

  @Override
  @CheckResult
  public final GlideOptions disallowHardwareConfig() {
    return (GlideOptions) super.disallowHardwareConfig();
  }

  @Override
  @CheckResult
  public final GlideOptions dontTransform() {
    return (GlideOptions) super.dontTransform();
  }

  @Override
  @CheckResult
  public final GlideOptions dontAnimate() {
    return (GlideOptions) super.dontAnimate();
  }

  @Override
  @CheckResult
  public final GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  @Override
  @SafeVarargs
  @CheckResult
  public final GlideOptions transforms(Transformation<Bitmap>... transformations) {
    return (GlideOptions) super.transforms(transformations);
  }

  /**
   * The Class argument limits the transformation to resources of that type, and the optional form
   * skips other types.
   */
  @Override
  @CheckResult
  public final <T> GlideOptions optionalTransform(Class<T> resourceClass,
      Transformation<T> transformation) {
    return (GlideOptions) super.optionalTransform(resourceClass, transformation);
  }

  @Override
  @CheckResult
  public final GlideOptions transform(Transformation<Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  @Override
  @CheckResult
  public final GlideOptions optionalTransform(Transformation<Bitmap> transformation) {
    return (GlideOptions) super.optionalTransform(transformation);
  }

  @Override
  @CheckResult
  public final <T> GlideOptions transform(Class<T> resourceClass,
      Transformation<T> transformation) {
    return (GlideOptions) super.transform(resourceClass, transformation);
  }

  @Override
  @CheckResult
  public final GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  @Override
  @CheckResult
  public final GlideOptions circleCrop() {
    return (GlideOptions) super.circleCrop();
  }

  /**
   * When the flag is true, the request is served only from cache and does not fetch from the
   * source.
   */
  @Override
  @CheckResult
  public final GlideOptions onlyRetrieveFromCache(boolean flag) {
    return (GlideOptions) super.onlyRetrieveFromCache(flag);
  }

  @Override
  @CheckResult
  public final GlideOptions skipMemoryCache(boolean flag) {
    return (GlideOptions) super.skipMemoryCache(flag);
  }

  @Override
  @CheckResult
  public final GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @Override
  @CheckResult
  public final GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  @CheckResult
  public final GlideOptions priority(Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @Override
  @CheckResult
  public final GlideOptions placeholder(Drawable drawable) {
    return (GlideOptions) super.placeholder(drawable);
  }

  @Override
  @CheckResult
  public final GlideOptions override(int size) {
    return (GlideOptions) super.override(size);
  }

  @Override
  @CheckResult
  public final GlideOptions error(Drawable drawable) {
    return (GlideOptions) super.error(drawable);
  }

  @Override
  @CheckResult
  public final GlideOptions timeout(int timeoutMs) {
    return (GlideOptions) super.timeout(timeoutMs);
  }

  @Override
  @CheckResult
  public final GlideOptions fallback(Drawable drawable) {
    return (GlideOptions) super.fallback(drawable);
  }

  @Override
  @CheckResult
  public final GlideOptions placeholder(int resourceId) {
    return (GlideOptions) super.placeholder(resourceId);
  }

  @Override
  @CheckResult
  public final GlideOptions theme(Resources.Theme theme) {
    return (GlideOptions) super.theme(theme);
  }

  @Override
  @CheckResult
  public final GlideOptions sizeMultiplier(float value) {
    return (GlideOptions) super.sizeMultiplier(value);
  }

  /**
   * Sets an explicit target width and height in pixels, used in place of the size taken from the
   * target view.
   */
  @Override
  @CheckResult
  public final GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  @Override
  @CheckResult
  public final GlideOptions error(int resourceId) {
    return (GlideOptions) super.error(resourceId);
  }

  @Override
  @CheckResult
  public final GlideOptions signature(com.bumptech.glide.load.Key signature) {
    return (GlideOptions) super.signature(signature);
  }

  /**
   * Copies the settings into a new instance, so changes to the copy do not reach this one. Use it
   * to change a locked instance without auto-cloning.
   */
  @Override
  @CheckResult
  public final GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  @Override
  @CheckResult
  public final <T> GlideOptions set(com.bumptech.glide.load.Option<T> option,
      T value) {
    return (GlideOptions) super.set(option, value);
  }

  /**
   * Merges the settings of the given options into this one. The argument can be any
   * RequestOptions, and the result still has this class.
   */
  @Override
  @CheckResult
  public final GlideOptions apply(com.bumptech.glide.request.RequestOptions options) {
    return (GlideOptions) super.apply(options);
  }

  /**
   * Called by the cached factories above. It locks this instance, and later modifying calls then
   * return a changed copy instead of altering the shared object.
   */
  @Override
  public final GlideOptions autoClone() {
    return (GlideOptions) super.autoClone();
  }
}
