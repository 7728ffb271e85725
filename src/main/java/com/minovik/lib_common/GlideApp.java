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

  @Nullable
  public static File getPhotoCacheFile(Context context, String photoName) { return c.d.a.e_2.a(context, photoName); }

  @Nullable
  public static File getPhotoCacheDir(Context context) { return c.d.a.e_2.b(context); }

  /**
   * Returns the {@link GlideRequests} for the given context.
   */
  public static GlideRequests with(Context context) { return (GlideRequests) c.d.a.e_2.c(context); }

  public static c.d.a.e_2 get(Context context) {
    return c.d.a.e_2.a(context);
  }

  @SuppressLint({"VisibleForTests"})
  @VisibleForTesting
  public static void init(c.d.a.e_2 glide) { c.d.a.e_2.a(glide); }

  @SuppressLint({"VisibleForTests"})
  @VisibleForTesting
  public static void tearDown() { c.d.a.e_2.j(); }

  /**
   * Returns the {@link GlideRequests} for the given activity.
   */
  public static GlideRequests with(Activity activity) { return (GlideRequests) c.d.a.e_2.a(activity); }

  /**
   * Returns the {@link GlideRequests} for the given activity.
   */
  public static GlideRequests with(FragmentActivity activity) { return (GlideRequests) c.d.a.e_2.a(activity); }

  /**
   * Returns the {@link GlideRequests} for the given fragment.
   */
  public static GlideRequests with(Fragment fragment) { return (GlideRequests) c.d.a.e_2.a(fragment); }

  /**
   * Returns the {@link GlideRequests} for the given fragment.
   */
  public static GlideRequests with(android.support.v4.app.Fragment fragment) { return (GlideRequests) c.d.a.e_2.a(fragment); }

  /**
   * Returns the {@link GlideRequests} for the given view.
   */
  public static GlideRequests with(View view) { return (GlideRequests) c.d.a.e_2.a(view); }
}
