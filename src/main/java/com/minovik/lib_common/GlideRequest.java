/*
 * Extends Glide's RequestBuilder so that every option setter and every load, thumbnail, listener,
 * transition and apply call returns GlideRequest instead of the base builder type, which keeps a
 * chain of calls on the subclass. Option setters write their result into the inherited
 * requestOptions field and wrap it in GlideOptions first when it is not one yet. The load,
 * thumbnail, listener, transition and apply overrides delegate to the superclass and return this,
 * except load(Integer) and load(byte[]), which cast the superclass result instead. Because setters
 * change and return the same object, clone() is the way to branch one configured request into two.
 * getDownloadOnlyRequest derives a File-typed request from this one through the two-argument
 * constructor.
 */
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import java.io.File;
import java.net.URL;

/**
 * Typed request whose option setters all follow one pattern: apply a GlideOptions method, store
 * the result back into requestOptions, and return this so calls chain on the same request. A new setter should
 * copy that pattern, including the else branch.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType>
        implements Cloneable {

    public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier){
        // When getMutableOptions() is already a GlideOptions the cast is safe. Otherwise the else branch first
        // builds a GlideOptions from requestOptions, because casting a non-GlideOptions value would throw
        // ClassCastException.
        if (getMutableOptions() instanceof GlideOptions) {
            // Unlike the thumbnail(float) override further down, this setter has no 0 to 1 range
            // annotation on its argument.
            requestOptions = ((GlideOptions)getMutableOptions()).sizeMultiplier(sizeMultiplier);
        } else {
            // Worked case: if requestOptions is a plain RequestOptions that already carries
            // centerCrop, apply copies that setting into the fresh GlideOptions, and
            // sizeMultiplier is added on top, so the earlier setting is kept rather than replaced.
            // If the stored result is itself a GlideOptions, any later setter on this request
            // takes the first branch.
            requestOptions = new GlideOptions().apply(requestOptions).sizeMultiplier(sizeMultiplier);
        }
        // Returning this rather than a new builder means a chain such as circleCrop().timeout(500)
        // changes one object; the second call reads the options that the first call wrote.
        return this;
    }

    /**
     * The flag is handed to GlideOptions unchanged; passing false goes through the same write path
     * as passing true.
     */
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag){
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).useUnlimitedSourceGeneratorsPool(flag);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).useUnlimitedSourceGeneratorsPool(flag);
        }
        return this;
    }

    /**
     * The single size is forwarded as one argument, unlike override(width, height) further down,
     * which forwards both values separately.
     */
    public GlideRequest<TranscodeType> override(int size){
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).override(size);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).override(size);
        }
        return this;
    }

    /**
     * Takes a resource id; the overload taking a Drawable further down calls the Drawable form of
     * placeholder, so the two must stay separate overloads.
     */
    public GlideRequest<TranscodeType> placeholder(int resourceId){
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).placeholder(resourceId);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).placeholder(resourceId);
        }
        return this;
    }

    /**
     * No range check on timeoutMs happens here; zero and negative values reach GlideOptions as
     * given.
     */
    public GlideRequest<TranscodeType> timeout(int timeoutMs){
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).timeout(timeoutMs);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).timeout(timeoutMs);
        }
        return this;
    }

    /**
     * circleCrop and optionalCircleCrop call different GlideOptions methods, so code that switches
     * between them must keep that distinction.
     */
    public GlideRequest<TranscodeType> circleCrop(){
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).circleCrop();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).circleCrop();
        }
        return this;
    }

    public GlideRequest<TranscodeType> disallowHardwareConfig(){
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).disallowHardwareConfig();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).disallowHardwareConfig();
        }
        return this;
    }

    /**
     * Takes no argument and forwards nothing but the call itself; as with every setter, the result
     * replaces requestOptions.
     */
    public GlideRequest<TranscodeType> dontAnimate(){
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).dontAnimate();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).dontAnimate();
        }
        return this;
    }

    public GlideRequest<TranscodeType> dontTransform(){
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).dontTransform();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).dontTransform();
        }
        return this;
    }

    public GlideRequest<TranscodeType> fitCenter(){
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).fitCenter();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).fitCenter();
        }
        return this;
    }

    /**
     * The optional variants (optionalCenterCrop, optionalCenterInside, optionalCircleCrop,
     * optionalFitCenter) each call the GlideOptions method of the same name, not the variant
     * without the prefix.
     */
    public GlideRequest<TranscodeType> optionalCenterCrop(){
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).optionalCenterCrop();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalCenterCrop();
        }
        return this;
    }

    public GlideRequest<TranscodeType> optionalCenterInside(){
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).optionalCenterInside();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalCenterInside();
        }
        return this;
    }

    public GlideRequest<TranscodeType> optionalCircleCrop(){
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).optionalCircleCrop();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalCircleCrop();
        }
        return this;
    }

    public GlideRequest<TranscodeType> optionalFitCenter(){
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).optionalFitCenter();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalFitCenter();
        }
        return this;
    }


    /**
     * Copying constructor: takes the transcode class plus an existing builder;
     * getDownloadOnlyRequest calls it with File.class and this to derive a request of a different
     * type.
     */
    GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * This is the constructor GlideRequests.as(Class) uses, with the arguments in this order.
     */
    GlideRequest(
            @NonNull com.bumptech.glide.Glide glide,
            @NonNull RequestManager requestManager,
            @NonNull Class<TranscodeType> transcodeClass) {
        // Forwards all three arguments unchanged to RequestBuilder's constructor.
        super(glide, requestManager, transcodeClass);
    }

    /**
     * Since every setter returns this, clone() is needed to reuse a configured request as a base
     * for two different loads without one changing the other.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        // The cast relies on clone producing an object of the same runtime class as this, which
        // for a GlideRequest is GlideRequest.
        return (GlideRequest<TranscodeType>) super.clone();
    }


    @NonNull
    public GlideRequest<TranscodeType> fallback(
            @Nullable Drawable drawable) {
        // This calls fallback(drawable), while placeholder(Drawable) calls placeholder(drawable). They are distinct
        // GlideOptions methods, so the two setters must not be merged.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).fallback(drawable);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).fallback(drawable);
        }
        return this;
    }


    @NonNull
    public GlideRequest<TranscodeType> placeholder(
            @Nullable Drawable drawable) {
        // A null drawable is allowed by the annotation and is forwarded unchanged to GlideOptions.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).placeholder(drawable);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).placeholder(drawable);
        }
        return this;
    }


    /**
     * Width and height are passed as two separate values; the one-argument override(int) above
     * passes a single size instead.
     */
    @NonNull
    public GlideRequest<TranscodeType> override(int width, int height) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).override(width, height);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).override(width, height);
        }
        return this;
    }


    @NonNull
    public GlideRequest<TranscodeType> centerInside() {
        // Like centerCrop and fitCenter, this sets a transformation through its own GlideOptions
        // method; the choice between them is made entirely by which setter is called.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).centerInside();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).centerInside();
        }
        return this;
    }


    @NonNull
    public GlideRequest<TranscodeType> error(int resourceId) {

        // This calls error(int), while placeholder(int) calls placeholder(int). Keep each setter on its own
        // GlideOptions method.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).error(resourceId);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).error(resourceId);
        }
        return this;
    }


    /**
     * Resource-id form of fallback; the Drawable form above calls fallback(Drawable), and each
     * overload forwards its argument type unchanged.
     */
    @NonNull
    public GlideRequest<TranscodeType> fallback(int resourceId) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).fallback(resourceId);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).fallback(resourceId);
        }
        return this;
    }


    @NonNull
    public GlideRequest<TranscodeType> centerCrop() {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).centerCrop();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).centerCrop();
        }
        return this;
    }


    /**
     * skip is forwarded as given, so skipMemoryCache(false) also replaces the stored options
     * rather than leaving them untouched.
     */
    @NonNull
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).skipMemoryCache(skip);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).skipMemoryCache(skip);
        }
        return this;
    }

    /**
     * Accepts only a Transformation of Bitmap; transforms for other resource classes go through
     * setTransform or setTransformFor, which take the class as well.
     */
    @NonNull
    public GlideRequest<TranscodeType> transform(
            @NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).transform(transformation);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).transform(transformation);
        }
        return this;
    }


    /**
     * Unlike the setters, this returns a different object, typed to File, built from this request
     * and then given DOWNLOAD_ONLY_OPTIONS through apply.
     */
    @NonNull
    @CheckResult
    @Override
    protected GlideRequest<File> getDownloadOnlyRequest() {
        // The order matters: the constructor first takes over this builder's state, and apply then
        // adds the download-only options on top of it.
        return new GlideRequest<File>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * The flag goes straight to GlideOptions.onlyRetrieveFromCache, with no check here.
     */
    @NonNull
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).onlyRetrieveFromCache(flag);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).onlyRetrieveFromCache(flag);
        }
        return this;
    }

    /**
     * setTransform calls GlideOptions.transform(Class, Transformation), while setTransformFor
     * further down calls optionalTransform with the same arguments; keep the two bound to their
     * own methods.
     */
    @NonNull
    public <T> GlideRequest<TranscodeType> setTransform(@NonNull Class<T> resourceClass,
                                                   @NonNull com.bumptech.glide.load.Transformation<T> transformation) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).transform(resourceClass, transformation);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).transform(resourceClass, transformation);
        }
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).diskCacheStrategy(strategy);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).diskCacheStrategy(strategy);
        }
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).priority(priority);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).priority(priority);
        }
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).error(drawable);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).error(drawable);
        }
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).theme(theme);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).theme(theme);
        }
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> signature(@NonNull com.bumptech.glide.load.Key encoder) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).signature(encoder);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).signature(encoder);
        }
        return this;
    }

    /**
     * Named setOption but calls GlideOptions.set; the generic T ties the value's type to the
     * option's type at compile time.
     */
    @NonNull
    public <T> GlideRequest<TranscodeType> setOption(@NonNull com.bumptech.glide.load.Option<T> option, @NonNull T value) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).set(option, value);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).set(option, value);
        }
        return this;
    }

    /**
     * cls may be any class type; it is forwarded unchanged to GlideOptions.decode.
     */
    @NonNull
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> cls) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).decode(cls);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).decode(cls);
        }
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).encodeFormat(compressFormat);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).encodeFormat(compressFormat);
        }
        return this;
    }

    /**
     * The quality value is not range-checked here and reaches encodeQuality as given.
     */
    @NonNull
    public GlideRequest<TranscodeType> encodeQuality(int quality) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).encodeQuality(quality);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).encodeQuality(quality);
        }
        return this;
    }

    /**
     * frameTimeMicros keeps its long type all the way to GlideOptions.frame, so no narrowing
     * happens in this method.
     */
    @NonNull
    public GlideRequest<TranscodeType> frame(long frameTimeMicros) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).frame(frameTimeMicros);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).frame(frameTimeMicros);
        }
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> format(@NonNull com.bumptech.glide.load.DecodeFormat strategy) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).format(strategy);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).format(strategy);
        }
        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> downsample(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).downsample(strategy);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).downsample(strategy);
        }
        return this;
    }

    /**
     * The warnings are suppressed because a generic varargs parameter makes an array of a generic
     * type; calling with no arguments passes an empty array on to transforms.
     */
    @SuppressWarnings({"unchecked", "varargs"})
    @NonNull
    public GlideRequest<TranscodeType> transforms(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).transforms(transformations);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).transforms(transformations);
        }
        return this;
    }

    /**
     * Bitmap-only form; the class-taking optional form is setTransformFor below.
     */
    @NonNull
    public GlideRequest<TranscodeType> optionalTransform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).optionalTransform(transformation);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalTransform(transformation);
        }
        return this;
    }

    /**
     * Calls optionalTransform(resourceClass, transformation) rather than transform, which is what
     * separates it from setTransform above.
     */
    @NonNull
    public <T> GlideRequest<TranscodeType> setTransformFor(@NonNull Class<T> resourceClass,
                                                     @NonNull com.bumptech.glide.load.Transformation<T> transformation) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions)getMutableOptions()).optionalTransform(resourceClass, transformation);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalTransform(resourceClass, transformation);
        }
        return this;
    }

    /**
     * Here requestOptions names the parameter, which hides the field of the same name, so
     * super.apply receives the caller's options. Unlike the setters, no GlideOptions wrapping
     * happens in this method.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> apply(@NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
        super.apply(requestOptions);
        return this;
    }

    /**
     * Overridden only to narrow the return type; the work is done by RequestBuilder.transition and
     * the method returns this.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        super.transition(transitionOptions);
        return this;
    }

    /**
     * Same pattern as transition: the superclass call does the work and this is returned so the
     * chain stays typed as GlideRequest.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> listener(
            @Nullable com.bumptech.glide.request.RequestListener<TranscodeType> targetListener) {
        super.listener(targetListener);
        return this;
    }

    /**
     * Builder form of thumbnail; the float overload below takes a size multiplier annotated to the
     * range 0 to 1.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        super.thumbnail(thumbnailRequest);
        return this;
    }

    /**
     * The 0 to 1 range is stated by the annotation only; this method does not check the value
     * before passing it on.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> thumbnail(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        super.thumbnail(sizeMultiplier);
        return this;
    }

    /**
     * Each load overload calls the superclass overload with the same parameter type, so the choice
     * of overload made by the caller is kept.
     */
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        super.load(model);
        return this;
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        super.load(string);
        return this;
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        super.load(uri);
        return this;
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        super.load(file);
        return this;
    }

    /**
     * Unlike most load overloads, this returns the cast result of super.load rather than this; the
     * unchecked cast is why the warning is suppressed.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(
            @RawRes @NonNull @DrawableRes Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    /**
     * Deprecated URL form, kept so that it also returns GlideRequest; the deprecation warning from
     * calling super.load(URL) is suppressed.
     */
    @SuppressWarnings({"deprecation"})
    @CheckResult
    @Override
    @Deprecated
    public GlideRequest<TranscodeType> load(
            @Nullable URL url) {
        super.load(url);
        return this;
    }

    /**
     * Like load(Integer), the superclass result is cast to GlideRequest instead of returning this,
     * which needs the unchecked suppression.
     */
    @SuppressWarnings({"unchecked"})
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(
            @Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }
}
