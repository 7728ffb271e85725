/*
 * Static entry points that forward each call to Glide; every with overload casts the returned
 * request manager to GlideRequests, so they all rely on Glide producing that type. The
 * cache-folder helpers may return null, and init and tearDown swap or clear the shared Glide
 * singleton for tests.
 */
package com.minovik.lib_common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.io.File;

/**
 * Static entry points that return the app's {@link GlideRequests}.
 */
public final class GlideApp {

  // Utility classes should not have a public or default constructor.
  private GlideApp() { }

  /**
   * Returns a folder with the given name inside Glide's photo cache, or null when it cannot be
   * made.
   */
  @Nullable
  public static File getPhotoCacheFile(Context context, String photoName) { return com.bumptech.glide.Glide.getPhotoCacheDir(context, photoName); }

  /**
   * Returns the default photo cache folder, or null when it cannot be made.
   */
  @Nullable
  public static File getPhotoCacheDir(Context context) { return com.bumptech.glide.Glide.getPhotoCacheDir(context); }

  /**
   * Returns the {@link GlideRequests} for the given context.
   */
  public static GlideRequests with(Context context) { return (GlideRequests) com.bumptech.glide.Glide.with(context); }

  /**
   * Returns the process-wide Glide instance, building it on first use.
   */
  public static com.bumptech.glide.Glide get(Context context) {
    return com.bumptech.glide.Glide.get(context);
  }

  /**
   * Replaces the singleton with a prepared instance; meant for tests only.
   */
  @SuppressLint({"VisibleForTests"})
  @VisibleForTesting
  public static void init(com.bumptech.glide.Glide glide) { com.bumptech.glide.Glide.init(glide); }

  /**
   * Clears the singleton so the next get builds a fresh one.
   */
  @SuppressLint({"VisibleForTests"})
  @VisibleForTesting
  public static void tearDown() { com.bumptech.glide.Glide.tearDown(); }

  /**
   * Returns the {@link GlideRequests} for the given activity.
   */
  public static GlideRequests with(Activity activity) { return (GlideRequests) com.bumptech.glide.Glide.with(activity); }

  /**
   * Returns the {@link GlideRequests} for the given activity.
   */
  public static GlideRequests with(FragmentActivity activity) { return (GlideRequests) com.bumptech.glide.Glide.with(activity); }

  /**
   * Returns the {@link GlideRequests} for the given fragment.
   */
  public static GlideRequests with(Fragment fragment) { return (GlideRequests) com.bumptech.glide.Glide.with(fragment); }

  /**
   * Returns the {@link GlideRequests} for the given fragment.
   */
  public static GlideRequests with(android.support.v4.app.Fragment fragment) { return (GlideRequests) com.bumptech.glide.Glide.with(fragment); }

  /**
   * Returns the {@link GlideRequests} for the given view.
   */
  public static GlideRequests with(View view) { return (GlideRequests) com.bumptech.glide.Glide.with(view); }
}
