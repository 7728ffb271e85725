package com.minovik.lib_common;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import c.d.a.r;

import com.bumptech.glide.manager.o;

import java.io.File;

/**
 * Narrows the return types of r's request methods to GlideRequest, so callers get the GlideRequest
 * setters without casting.
 */
public class GlideRequests extends r {

    public GlideRequests(@NonNull c.d.a.e_2 glide, @NonNull com.bumptech.glide.manager.i_2 requestTracker,
                    @NonNull o treeNode) {
        super(glide, requestTracker, treeNode);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public GlideRequest<Drawable> c() {
        // These casts hold only if the superclass builds its requests as GlideRequest instances.
        // Otherwise they fail with ClassCastException at the call.
        return (GlideRequest<Drawable>) super.c();
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public GlideRequest<File> d() {
        return (GlideRequest<File>) super.d();
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public GlideRequest<c.d.a.d.d.e.c_2> e() {
        return (GlideRequest<c.d.a.d.d.e.c_2>) super.e();
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public GlideRequest<File> f() {
        return (GlideRequest<File>) super.f();
    }

    @NonNull
    @Override
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> a(
            @NonNull Class<ResourceType> resourceClass) {
        // Passes d and this as the glide and request manager arguments of GlideRequest's
        // three-argument constructor.
        return new GlideRequest<>(d, this, resourceClass);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    public GlideRequest<Bitmap> b() {
        return (GlideRequest<Bitmap>) super.b();
    }

    @Override
    protected void c(@NonNull c.d.a.g.f_2 toSet) {
        // The instanceof test avoids wrapping options that are already GlideOptions a second time.
        if (toSet instanceof GlideOptions) {
            super.c(toSet);
        } else {
            // Wrap other option types in GlideOptions before applying them.
            super.c(new GlideOptions().a(toSet));
        }
    }

    @NonNull
    @CheckResult
    @SuppressWarnings("unchecked")
    @Override
    public GlideRequest<File> a(@Nullable Object model) {
        // The same model type gives a File request here but a Drawable request from b(Object).
        return (GlideRequest<File>) super.a(model);
    }

    @NonNull
    @CheckResult
    @SuppressWarnings("unchecked")
    @Override
    public GlideRequest<Drawable> b(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.b(model);
    }
}
