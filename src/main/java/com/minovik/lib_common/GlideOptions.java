package com.minovik.lib_common;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;

import c.d.a.d.b.n;
import c.d.a.d.o;
import c.d.a.k;

/**
 * Request options with static factories that start from a new instance, and overrides
 * that keep this class as the return type.
 */
public final class GlideOptions extends c.d.a.g.f_2 implements Cloneable {
  private static GlideOptions circleCropOptions;
  private static GlideOptions centerCropOptions;
  private static GlideOptions dontTransformOptions;
  private static GlideOptions dontAnimateOptions;
  private static GlideOptions fitCenterOptions;
  private static GlideOptions centerInsideOptions;

  @CheckResult
  public static GlideOptions sizeMultiplierOf(float value) {
    return new GlideOptions().a(value);
  }

  @CheckResult
  public static GlideOptions diskCacheStrategyOf(n diskCacheStrategy) {
    return new GlideOptions().a(diskCacheStrategy);
  }

  @CheckResult
  public static GlideOptions priorityOf(k priority) {
    return new GlideOptions().a(priority);
  }

  @CheckResult
  public static GlideOptions placeholderOf(Drawable drawable) {
    return new GlideOptions().d(drawable);
  }

  @CheckResult
  public static GlideOptions placeholderOf(int resourceId) {
    return new GlideOptions().f(resourceId);
  }

  @CheckResult
  public static GlideOptions fallbackOf(Drawable drawable) {
    return new GlideOptions().a(drawable);
  }

  @CheckResult
  public static GlideOptions fallbackOf(int resourceId) {
    return new GlideOptions().j(resourceId);
  }

  @CheckResult
  public static GlideOptions errorOf(int resourceId) {
    return new GlideOptions().h(resourceId);
  }

  @CheckResult
  public static GlideOptions overrideOf(int size) {
    return new GlideOptions().c(size);
  }

  @CheckResult
  public static GlideOptions overrideOf(int width, int height) {
    return new GlideOptions().a(width, height);
  }

  @CheckResult
  public static GlideOptions signatureOf(c.d.a.d.h_2 signature) {
    return new GlideOptions().a(signature);
  }

  @CheckResult
  public static GlideOptions onlyRetrieveFromCacheOf(boolean onlyRetrieveFromCache) {
    return new GlideOptions().b(onlyRetrieveFromCache);
  }

  @CheckResult
  public static GlideOptions decodeTypeOf(Class<?> resourceClass) {
    return new GlideOptions().a(resourceClass);
  }

  @CheckResult
  public static GlideOptions formatOf(c.d.a.d.b_2 format) {
    return new GlideOptions().a(format);
  }

  @CheckResult
  public static GlideOptions encodeFormatOf(Bitmap.CompressFormat format) {
    return new GlideOptions().a(format);
  }

  @CheckResult
  public static GlideOptions encodeQualityOf(int value) {
    return new GlideOptions().a(value);
  }

  @CheckResult
  public static GlideOptions frameOf(long value) {
    return new GlideOptions().a(value);
  }

  @CheckResult
  public static GlideOptions downsampleOf(c.d.a.d.d.a.n strategy) {
    return new GlideOptions().a(strategy);
  }

  // The no-argument factories below build their instance once and reuse it.
  @CheckResult
  public static GlideOptions centerCropTransform() {
    if (centerCropOptions == null) {
      centerCropOptions = new GlideOptions().d().a();
    }
    return centerCropOptions;
  }

  @CheckResult
  public static GlideOptions optionalFitCenterTransform() {
    if (fitCenterOptions == null) {
      fitCenterOptions = new GlideOptions().j().a();
    }
    return fitCenterOptions;
  }

  @CheckResult
  public static GlideOptions optionalCenterInsideTransform() {
    if (centerInsideOptions == null) {
      centerInsideOptions = new GlideOptions().i().a();
    }
    return centerInsideOptions;
  }

  @CheckResult
  public static GlideOptions optionalCircleCropTransform() {
    if (circleCropOptions == null) {
      circleCropOptions = new GlideOptions().k().a();
    }
    return circleCropOptions;
  }

  @CheckResult
  public static GlideOptions noTransformation() {
    if (dontTransformOptions == null) {
      dontTransformOptions = new GlideOptions().b().a();
    }
    return dontTransformOptions;
  }

  @CheckResult
  public static GlideOptions noAnimation() {
    if (dontAnimateOptions == null) {
      dontAnimateOptions = new GlideOptions().f().a();
    }
    return dontAnimateOptions;
  }

  @CheckResult
  public static GlideOptions transformOf(o<Bitmap> transformation) {
    return new GlideOptions().c(transformation);
  }

  @CheckResult
  public static <T> GlideOptions setOf(c.d.a.d.k<T>
      option, T value) {
    return new GlideOptions().b(option, value);
  }

  @Override
  @CheckResult
  public final GlideOptions a(int value) {
    return (GlideOptions) super.a(value);
  }

  @Override
  @CheckResult
  public final GlideOptions a(Bitmap.CompressFormat format) {
    return (GlideOptions) super.a(format);
  }

  @Override
  @CheckResult
  public final GlideOptions a(long value) {
    return (GlideOptions) super.a(value);
  }

  @Override
  @CheckResult
  public final GlideOptions a(Class<?> resourceClass) {
    return (GlideOptions) super.a(resourceClass);
  }

  @Override
  @CheckResult
  public final GlideOptions a(c.d.a.d.b_2 format) {
    return (GlideOptions) super.a(format);
  }

  @Override
  public final GlideOptions N() {
    super.N();
    return this;
  }

  @Override
  @CheckResult
  public final GlideOptions Q() {
    return (GlideOptions) super.Q();
  }

  @Override
  @CheckResult
  public final GlideOptions R() {
    return (GlideOptions) super.R();
  }

  @Override
  @CheckResult
  public final GlideOptions S() {
    return (GlideOptions) super.S();
  }

  @Override
  @CheckResult
  public final GlideOptions T() {
    return (GlideOptions) super.T();
  }

  @Override
  @CheckResult
  public final GlideOptions a(c.d.a.d.d.a.n strategy) {
    return (GlideOptions) super.a(strategy);
  }

  @Override
  @CheckResult
  public final GlideOptions e(int value) {
    return (GlideOptions) super.e(value);
  }

  @Override
  @CheckResult
  public final GlideOptions d() {
    return (GlideOptions) super.d();
  }

  @Override
  @CheckResult
  public final GlideOptions h() {
    return (GlideOptions) super.h();
  }

  @Override
  @CheckResult
  public final GlideOptions j() {
    return (GlideOptions) super.j();
  }

  @Override
  @CheckResult
  public final GlideOptions i() {
    return (GlideOptions) super.i();
  }

  @Override
  @CheckResult
  public final GlideOptions k() {
    return (GlideOptions) super.k();
  }

  @Override
  @SafeVarargs
  @CheckResult
  public final GlideOptions a(o<Bitmap>... transformations) {
    return (GlideOptions) super.a(transformations);
  }

  @Override
  @CheckResult
  public final <T> GlideOptions a(Class<T> resourceClass,
      o<T> transformation) {
    return (GlideOptions) super.a(resourceClass, transformation);
  }

  @Override
  @CheckResult
  public final GlideOptions c(o<Bitmap> transformation) {
    return (GlideOptions) super.c(transformation);
  }

  @Override
  @CheckResult
  public final GlideOptions b(o<Bitmap> transformation) {
    return (GlideOptions) super.b(transformation);
  }

  @Override
  @CheckResult
  public final <T> GlideOptions b(Class<T> resourceClass,
      o<T> transformation) {
    return (GlideOptions) super.b(resourceClass, transformation);
  }

  @Override
  @CheckResult
  public final GlideOptions b() {
    return (GlideOptions) super.b();
  }

  @Override
  @CheckResult
  public final GlideOptions f() {
    return (GlideOptions) super.f();
  }

  @Override
  @CheckResult
  public final GlideOptions a(boolean flag) {
    return (GlideOptions) super.a(flag);
  }

  @Override
  @CheckResult
  public final GlideOptions b(boolean flag) {
    return (GlideOptions) super.b(flag);
  }

  @Override
  @CheckResult
  public final GlideOptions d(boolean flag) {
    return (GlideOptions) super.d(flag);
  }

  @Override
  @CheckResult
  public final GlideOptions a(n strategy) {
    return (GlideOptions) super.a(strategy);
  }

  @Override
  @CheckResult
  public final GlideOptions a(k priority) {
    return (GlideOptions) super.a(priority);
  }

  @Override
  @CheckResult
  public final GlideOptions d(Drawable drawable) {
    return (GlideOptions) super.d(drawable);
  }

  @Override
  @CheckResult
  public final GlideOptions f(int resourceId) {
    return (GlideOptions) super.f(resourceId);
  }

  @Override
  @CheckResult
  public final GlideOptions a(Drawable drawable) {
    return (GlideOptions) super.a(drawable);
  }

  @Override
  @CheckResult
  public final GlideOptions j(int resourceId) {
    return (GlideOptions) super.j(resourceId);
  }

  @Override
  @CheckResult
  public final GlideOptions c(Drawable drawable) {
    return (GlideOptions) super.c(drawable);
  }

  @Override
  @CheckResult
  public final GlideOptions h(int resourceId) {
    return (GlideOptions) super.h(resourceId);
  }

  @Override
  @CheckResult
  public final GlideOptions a(Resources.Theme theme) {
    return (GlideOptions) super.a(theme);
  }

  @Override
  @CheckResult
  public final GlideOptions a(float value) {
    return (GlideOptions) super.a(value);
  }

  @Override
  @CheckResult
  public final GlideOptions a(int width, int height) {
    return (GlideOptions) super.a(width, height);
  }

  @Override
  @CheckResult
  public final GlideOptions c(int size) {
    return (GlideOptions) super.c(size);
  }

  @Override
  @CheckResult
  public final GlideOptions a(c.d.a.d.h_2 signature) {
    return (GlideOptions) super.a(signature);
  }

  @Override
  @CheckResult
  public final GlideOptions clone() {
    return (GlideOptions) super.clone();
  }

  @Override
  @CheckResult
  public final <T> GlideOptions b(c.d.a.d.k<T> option,
      T value) {
    return (GlideOptions) super.b(option, value);
  }

  @Override
  @CheckResult
  public final GlideOptions a(c.d.a.g.f_2 options) {
    return (GlideOptions) super.a(options);
  }

  @Override
  public final GlideOptions a() {
    return (GlideOptions) super.a();
  }
}
