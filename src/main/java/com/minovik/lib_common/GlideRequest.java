package com.minovik.lib_common;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import c.d.a.d.b.n;
import c.d.a.k;
import c.d.a.o;
import c.d.a.r;
import c.d.a.s;

import java.io.File;
import java.net.URL;

/**
 * Typed request whose option setters all follow one pattern: apply a GlideOptions method, store
 * the result back into g, and return this so calls chain on the same request. A new setter should
 * copy that pattern, including the else branch.
 */
public class GlideRequest<TranscodeType> extends o<TranscodeType>
        implements Cloneable {

    public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier){
        // When b() is already a GlideOptions the cast is safe. Otherwise the else branch first
        // builds a GlideOptions from g, because casting a non-GlideOptions value would throw
        // ClassCastException.
        if (b() instanceof GlideOptions) {
            // Unlike the a(float) override further down, this setter has no 0 to 1 range
            // annotation on its argument.
            g = ((GlideOptions)b()).a(sizeMultiplier);
        } else {
            g = new GlideOptions().a(g).a(sizeMultiplier);
        }
        return this;
    }

    public GlideRequest<TranscodeType> disableAnimation(boolean disableAnimation){
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).d(disableAnimation);
        } else {
            g = new GlideOptions().a(g).d(disableAnimation);
        }
        return this;
    }

    public GlideRequest<TranscodeType> placeholderResource(int placeholderResourceId){
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).f(placeholderResourceId);
        } else {
            g = new GlideOptions().a(g).f(placeholderResourceId);
        }
        return this;
    }

    public GlideRequest<TranscodeType> errorResource(int errorResourceId){
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).h(errorResourceId);
        } else {
            g = new GlideOptions().a(g).h(errorResourceId);
        }
        return this;
    }

    public GlideRequest<TranscodeType> fallbackResource(int fallbackResourceId){
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).j(fallbackResourceId);
        } else {
            g = new GlideOptions().a(g).j(fallbackResourceId);
        }
        return this;
    }

    public GlideRequest<TranscodeType> centerCrop(){
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).f();
        } else {
            g = new GlideOptions().a(g).f();
        }
        return this;
    }

    public GlideRequest<TranscodeType> fitCenter(){
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).h();
        } else {
            g = new GlideOptions().a(g).h();
        }
        return this;
    }

    public GlideRequest<TranscodeType> centerInside(){
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).i();
        } else {
            g = new GlideOptions().a(g).i();
        }
        return this;
    }

    public GlideRequest<TranscodeType> circleCrop(){
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).j();
        } else {
            g = new GlideOptions().a(g).j();
        }
        return this;
    }

    public GlideRequest<TranscodeType> dontTransform(){
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).k();
        } else {
            g = new GlideOptions().a(g).k();
        }
        return this;
    }

    public GlideRequest<TranscodeType> optionalCenterCrop(){
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).Q();
        } else {
            g = new GlideOptions().a(g).Q();
        }
        return this;
    }

    public GlideRequest<TranscodeType> optionalFitCenter(){
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).R();
        } else {
            g = new GlideOptions().a(g).R();
        }
        return this;
    }

    public GlideRequest<TranscodeType> optionalCenterInside(){
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).S();
        } else {
            g = new GlideOptions().a(g).S();
        }
        return this;
    }

    public GlideRequest<TranscodeType> optionalCircleCrop(){
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).T();
        } else {
            g = new GlideOptions().a(g).T();
        }
        return this;
    }


    /**
     * Package-private, so only classes in this package can create requests with these
     * constructors.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull o<?> other) {
        super(transcodeClass, other);
    }

    /**
     * This is the constructor GlideRequests.a(Class) uses, with the arguments in this order.
     */
    GlideRequest(
            @NonNull c.d.a.e_2 glide,
            @NonNull r requestManager,
            @NonNull Class<TranscodeType> transcodeClass) {
        super(glide, requestManager, transcodeClass);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        // The cast relies on super.clone() returning an instance of this class. Any other runtime
        // type fails here with ClassCastException.
        return (GlideRequest<TranscodeType>) super.clone();
    }


    @NonNull
    public GlideRequest<TranscodeType> placeholderDrawable(
            @Nullable Drawable drawable) {
        // This calls c(drawable), while placeholder(Drawable) calls a(drawable). They are distinct
        // GlideOptions methods, so the two setters must not be merged.
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).c(drawable);
        } else {
            g = new GlideOptions().a(g).c(drawable);
        }
        return this;
    }


    @NonNull
    public GlideRequest<TranscodeType> fallbackDrawable(
            @Nullable Drawable drawable) {
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).d(drawable);
        } else {
            g = new GlideOptions().a(g).d(drawable);
        }
        return this;
    }


    @NonNull
    public GlideRequest<TranscodeType> overrideSize(int width, int height) {
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).a(width, height);
        } else {
            g = new GlideOptions().a(g).a(width, height);
        }
        return this;
    }


    @NonNull
    public GlideRequest<TranscodeType> dontAnimate() {
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).d();
        } else {
            g = new GlideOptions().a(g).d();
        }
        return this;
    }


    @NonNull
    public GlideRequest<TranscodeType> errorDrawableResource(int resourceId) {

        // This calls c(int), while errorResource calls h(int). Keep each setter on its own
        // GlideOptions method.
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).c(resourceId);
        } else {
            g = new GlideOptions().a(g).c(resourceId);
        }
        return this;
    }


    @NonNull
    public GlideRequest<TranscodeType> fallbackDrawableResource(int resourceId) {
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).e(resourceId);
        } else {
            g = new GlideOptions().a(g).e(resourceId);
        }
        return this;
    }


    @NonNull
    public GlideRequest<TranscodeType> skipMemoryCache() {
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).b();
        } else {
            g = new GlideOptions().a(g).b();
        }
        return this;
    }


    @NonNull
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean only) {
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).b(only);
        } else {
            g = new GlideOptions().a(g).b(only);
        }
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> transformBitmap(
            @NonNull c.d.a.d.o<Bitmap> transformation) {
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).c(transformation);
        } else {
            g = new GlideOptions().a(g).c(transformation);
        }
        return this;
    }


    @NonNull
    @CheckResult
    @Override
    protected GlideRequest<File> a() {
        // Returns a new GlideRequest typed for File, built from this one, rather than this.
        // Because of CheckResult, callers must use the returned request.
        return new GlideRequest<File>(File.class, this).a(o.a);
    }

    @NonNull
    public GlideRequest<TranscodeType> useAnimation(boolean useAnimation) {
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).a(useAnimation);
        } else {
            g = new GlideOptions().a(g).a(useAnimation);
        }
        return this;
    }

    @NonNull
    public <T> GlideRequest<TranscodeType> setTransform(@NonNull Class<T> resourceClass,
                                                   @NonNull c.d.a.d.o<T> transformation) {
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).b(resourceClass, transformation);
        } else {
            g = new GlideOptions().a(g).b(resourceClass, transformation);
        }
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull n strategy) {
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).a(strategy);
        } else {
            g = new GlideOptions().a(g).a(strategy);
        }
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> priority(@NonNull k priority) {
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).a(priority);
        } else {
            g = new GlideOptions().a(g).a(priority);
        }
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).a(drawable);
        } else {
            g = new GlideOptions().a(g).a(drawable);
        }
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> themeOptions(@Nullable Resources.Theme theme) {
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).a(theme);
        } else {
            g = new GlideOptions().a(g).a(theme);
        }
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> encodeOption(@NonNull c.d.a.d.h_2 encoder) {
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).a(encoder);
        } else {
            g = new GlideOptions().a(g).a(encoder);
        }
        return this;
    }

    @NonNull
    public <T> GlideRequest<TranscodeType> setOption(@NonNull c.d.a.d.k<T> option, @NonNull T value) {
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).b(option, value);
        } else {
            g = new GlideOptions().a(g).b(option, value);
        }
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> decodeFormat(@NonNull Class<?> cls) {
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).a(cls);
        } else {
            g = new GlideOptions().a(g).a(cls);
        }
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).a(compressFormat);
        } else {
            g = new GlideOptions().a(g).a(compressFormat);
        }
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> timeout(int timeoutMillis) {
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).a(timeoutMillis);
        } else {
            g = new GlideOptions().a(g).a(timeoutMillis);
        }
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> frameTime(long frameTimeMicros) {
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).a(frameTimeMicros);
        } else {
            g = new GlideOptions().a(g).a(frameTimeMicros);
        }
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> downsample(@NonNull c.d.a.d.b_2 strategy) {
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).a(strategy);
        } else {
            g = new GlideOptions().a(g).a(strategy);
        }
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> downsampleOption(@NonNull c.d.a.d.d.a.n strategy) {
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).a(strategy);
        } else {
            g = new GlideOptions().a(g).a(strategy);
        }
        return this;
    }

    /**
     * The varargs array has a generic element type, which is why the unchecked and varargs
     * warnings are suppressed.
     */
    @SuppressWarnings({"unchecked", "varargs"})
    @NonNull
    public GlideRequest<TranscodeType> transformMulti(@NonNull c.d.a.d.o<Bitmap>... transformations) {
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).a(transformations);
        } else {
            g = new GlideOptions().a(g).a(transformations);
        }
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> transform(@NonNull c.d.a.d.o<Bitmap> transformation) {
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).b(transformation);
        } else {
            g = new GlideOptions().a(g).b(transformation);
        }
        return this;
    }

    @NonNull
    public <T> GlideRequest<TranscodeType> setTransformFor(@NonNull Class<T> resourceClass,
                                                     @NonNull c.d.a.d.o<T> transformation) {
        if (b() instanceof GlideOptions) {
            g = ((GlideOptions)b()).a(resourceClass, transformation);
        } else {
            g = new GlideOptions().a(g).a(resourceClass, transformation);
        }
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> a(@NonNull c.d.a.g.f_2 requestOptions) {
        // Overrides from here on call super and then return this, so the static type stays
        // GlideRequest and the GlideRequest setters remain reachable in a chain.
        super.a(requestOptions);
        return this;
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> a(@NonNull s<?, ? super TranscodeType> transitionOptions) {
        super.a(transitionOptions);
        return this;
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> a(
            @Nullable c.d.a.g.e_2<TranscodeType> targetListener) {
        super.a(targetListener);
        return this;
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> a(@Nullable o<TranscodeType> thumbnailRequest) {
        super.a(thumbnailRequest);
        return this;
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> a(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        super.a(sizeMultiplier);
        return this;
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> a(@Nullable Object model) {
        super.a(model);
        return this;
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> a(@Nullable String string) {
        super.a(string);
        return this;
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> a(@Nullable Uri uri) {
        super.a(uri);
        return this;
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> a(@Nullable File file) {
        super.a(file);
        return this;
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    @NonNull
    @Override
    public GlideRequest<TranscodeType> a(
            @RawRes @NonNull @DrawableRes Integer resourceId) {
        // Unlike the other overrides, this one returns super's result cast to GlideRequest, not
        // this. If super returns a different type, the cast throws ClassCastException.
        return (GlideRequest<TranscodeType>) super.a(resourceId);
    }

    @SuppressWarnings({"deprecation"})
    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<TranscodeType> a(
            @Nullable URL url) {
        super.a(url);
        return this;
    }

    @SuppressWarnings({"unchecked"})
    @NonNull
    @Override
    public GlideRequest<TranscodeType> a(
            @Nullable byte[] model) {
        // Like the Integer overload, this returns super's cast result instead of this.
        return (GlideRequest<TranscodeType>) super.a(model);
    }
}
