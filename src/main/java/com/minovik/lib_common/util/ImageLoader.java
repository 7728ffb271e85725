/*
 * Wraps Glide request chains behind one lazily created instance, so views can load images from
 * URLs, resource ids or files. Each method picks its own mix of placeholder, error image, cache
 * policy, size and transformation. Every load starts at GlideApp.with on the Activity, Fragment or
 * Context the caller passes, so the request follows that owner's lifecycle. It ends in into(iv),
 * which replaces any earlier request on the same ImageView. getCachePath waits on a download
 * future for the cached file, and decodeFile reads a file straight into a bitmap without Glide.
 */
package com.minovik.lib_common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.minovik.lib_common.GlideApp;
import com.minovik.lib_common.R;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class ImageLoader {

    /**
     * The holder class is initialised by the JVM on the first call, giving one shared instance
     * without explicit locking.
     */
    public static ImageLoader getInstance() {
        return ImageLoaderHolder.INSTANCE;
    }

    private static class ImageLoaderHolder {
        private static final ImageLoader INSTANCE = new ImageLoader();
    }

    //获取图片app部分缓存路径
    public String getCachePath(Context context, String url) {
        //按原图尺寸获取
        Future<?> future = GlideApp.with(context)
                .load(url)
                .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
        // get() blocks the calling thread until Glide has fetched and disk-cached the image. If
        // the wait is interrupted or the download fails, the method returns null.
        try {
            File cacheFile = (File) future.get();
            String path = cacheFile.getAbsolutePath();
            return path;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void loadImage(Context context, String url, ImageView iv) {
        // DiskCacheStrategy.ALL stores both the downloaded source and the decoded result, so later
        // loads of the same URL can skip the network.
        GlideApp.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    public void loadImage(Context context, String url, ImageView iv, int errorId) {
        // The same id is shown while loading and again if loading fails. RESOURCE caches only the
        // decoded result, not the original download.
        GlideApp.with(context).load(url).placeholder(errorId).diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(errorId).into(iv);
    }

    public void loadImageWithPlaceholder(Context context, String url, ImageView iv, int placeholderId) {
        // Delegates unchanged, so placeholderId also serves as the error image.
        loadImage(context, url, iv, placeholderId);
    }

    public void loadBitmapWithPlaceholder(Activity activity, String url, ImageView iv, int placeholderId) {
        loadImage(activity, url, iv, placeholderId);
    }

    public void loadCircleImageActivity(Activity activity, String url, ImageView iv) {
        // Overload resolution picks the Activity version of loadCircleImage, not the Context one.
        loadCircleImage(activity, url, iv);
    }

    public void loadCircleImageFragment(Fragment fragment, String url, ImageView iv) {
        loadCircleImage(fragment, url, iv);
    }

    public void loadBlurImage(Context context, String url, ImageView iv) {
        // The blur radius is 14 here and in the Fragment version, but 10 in the Activity version,
        // so the same URL blurs differently depending on the owner type passed.
        GlideApp.with(context).load(url).apply(RequestOptions.bitmapTransform(new BlurTransformation(14))).into(iv);
    }

    public void loadCircleImage(Context context, String url, ImageView iv, int errorId) {
        // Only the loaded image is cropped to a circle. Glide shows the placeholder and error
        // drawables untransformed.
        GlideApp.with(context).load(url).error(errorId)
                .placeholder(errorId).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(iv);
    }

    public void loadCircleImage(Context context, String url, ImageView iv) {
        GlideApp.with(context).load(url).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(iv);
    }

    public void loadTransformedImage(Context context, String url, ImageView iv, int errorId) {
        // Uses Glide's own CircleCrop rather than CropCircleTransformation. dontAnimate shows the
        // result without a transition from the placeholder.
        GlideApp.with(context).load(url).error(errorId)
                .placeholder(errorId)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(iv);
    }

    public void loadImageSkipMemoryCache(Context context, String url, ImageView iv) {
        // With disk caching off and the memory cache skipped, each call fetches the URL again, so
        // a changed image at the same address is picked up.
        GlideApp.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(iv);
    }

    //加载过程中显示loading动画
    public void loadImageWithLoading(Context context, String url, ImageView iv, int errorId) {
        // The placeholder is always R.drawable.loading_anim, and errorId appears only on failure.
        GlideApp.with(context).load(url).placeholder(R.drawable.loading_anim).diskCacheStrategy(DiskCacheStrategy.ALL).error(errorId).into(iv);
    }

    public void loadBitmap(Activity mActivity, String url, ImageView iv, int errorId) {
        // The memory cache is skipped but disk caching stays on, so repeat loads decode again from
        // disk rather than refetching.
        GlideApp
                .with(mActivity)
                .asDrawable()
                .load(url)
                .placeholder(errorId)
                .skipMemoryCache(true)
                .error(errorId)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    //以RGB_565格式加载位图，并指定宽高
    public void loadRgb565Bitmap(Activity context, String url, ImageView iv, int errorId, int width, int height) {
        // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha. override with centerCrop
        // decodes at width by height and trims the overflow.
        GlideApp.with(context).asDrawable().load(url).skipMemoryCache(true).centerCrop().placeholder(errorId).override(width, height).error(errorId)
                .format(DecodeFormat.PREFER_RGB_565).into(iv);
    }

    public void loadImage(Activity context, String url, ImageView iv) {
        GlideApp.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    public void loadBlurImage(Activity context, String url, ImageView iv) {
        GlideApp.with(context).load(url).apply(RequestOptions.bitmapTransform(new BlurTransformation(10))).into(iv);
    }

    public void loadCircleImage(Activity context, String url, ImageView iv) {
        GlideApp.with(context).load(url).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(iv);
    }

    public void loadImageSkipMemoryCache(Activity context, String url, ImageView iv) {
        GlideApp.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(iv);
    }

    public void loadCircleImage(Activity context, String url, ImageView iv, int errorId) {
        // This Activity version also caches with ALL, while the Context and Fragment versions with
        // errorId leave Glide's default disk strategy.
        GlideApp.with(context).load(url).error(errorId).placeholder(errorId).apply(RequestOptions.bitmapTransform(new CropCircleTransformation()))
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    public void loadImage(Activity context, int resId, ImageView iv) {
        // Boxing to Integer selects Glide's resource-id load, so resId must name a drawable or raw
        // resource.
        GlideApp.with(context).load(Integer.valueOf(resId)).into(iv);
    }

    public void loadImage(Fragment context, String url, ImageView iv) {
        GlideApp.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    public void loadBlurImage(Fragment context, String url, ImageView iv) {
        GlideApp.with(context).load(url).apply(RequestOptions.bitmapTransform(new BlurTransformation(14))).into(iv);
    }

    public void loadCircleImage(Fragment context, String url, ImageView iv) {
        GlideApp.with(context).load(url).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(iv);
    }

    public void loadImageSkipMemoryCache(Fragment context, String url, ImageView iv) {
        GlideApp.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(iv);
    }

    public void loadRoundedImage(Fragment context, String url, ImageView iv, int radius) {
        // The fragment must be attached, because getActivity() supplies the context for the dp
        // conversion and returns null otherwise.
        GlideApp.with(context).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(CommonUtils.dpToPx(context.getActivity(), (float) radius), 0)))
                .into(iv);
    }

    //指定宽高，加载时请求优先级为高
    public void loadHighPriorityImage(Activity context, String url, ImageView iv) {
        // Decodes at a fixed 480 by 800 pixels whatever the view size. HIGH priority moves this
        // request ahead of normal ones in Glide's queue.
        GlideApp.with(context).load(url).override(480, 800).priority(Priority.HIGH).into(iv);
    }

    public void loadImage(Fragment context, String url, ImageView iv, int errorId) {
        // Unlike the Context version with errorId, this one skips the memory cache.
        GlideApp.with(context).load(url).skipMemoryCache(true).placeholder(errorId).diskCacheStrategy(DiskCacheStrategy.ALL).error(errorId).into(iv);
    }

    public void loadImage(Fragment context, String url, ImageView iv, int errorId, int width, int height) {
        // centerCrop with override scales the image to fill width by height and cuts off the
        // excess.
        GlideApp.with(context).load(url).skipMemoryCache(true).centerCrop().placeholder(errorId).override(width, height).diskCacheStrategy(DiskCacheStrategy.ALL).error(errorId).into(iv);
    }

    public void loadBitmap(Activity context, String url, ImageView iv, int errorId, int width, int height) {
        GlideApp.with(context).asDrawable().load(url).skipMemoryCache(true).centerCrop().placeholder(errorId).override(width, height).diskCacheStrategy(DiskCacheStrategy.ALL).error(errorId)
                .into(iv);
    }

    public void loadCircleImage(Fragment context, String url, ImageView iv, int errorId) {
        GlideApp.with(context).load(url).error(errorId).placeholder(errorId).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(iv);
    }

    public void loadRoundedImage(Context context, String url, ImageView iv, int radius) {
        // radius is given in dp and passed through CommonUtils.dpToPx. The second
        // RoundedCornersTransformation argument is a margin of 0.
        GlideApp.with(context).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(CommonUtils.dpToPx(context, (float) radius), 0))).into(iv);
    }

    public void loadImage(Context context, String url, ImageView iv, boolean isReFresh, int errorId) {
        if (isReFresh) {
            // The refresh branch differs from the other only by the extra centerCrop() call. All other
            // steps and their order match.
            GlideApp.with(context).load(url).placeholder(errorId).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().error(errorId).into(iv);
        } else {
            GlideApp.with(context).load(url).placeholder(errorId).diskCacheStrategy(DiskCacheStrategy.ALL).error(errorId).into(iv);
        }
    }

    public void loadCircleImage(Context context, int resId, ImageView iv) {
        GlideApp.with(context).load(Integer.valueOf(resId)).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(iv);
    }

    /**
     * 只有右上角为圆角
     *
     * @param radius  圆角大小（dp）
     * @param errorId 占位图和错误图
     */
    public void loadTopRightRoundedImage(Context context, String url, ImageView iv, int radius, int errorId) {
        // The memory cache is skipped, so each call decodes and rounds the corner again.
        GlideApp.with(context).load(url).skipMemoryCache(true).error(errorId).placeholder(errorId).apply(RequestOptions.bitmapTransform(new
                RoundedCornersTransformation(CommonUtils.dpToPx(context, (float) radius), 0, RoundedCornersTransformation.CornerType.TOP_RIGHT))).into(iv);
    }

    public void loadRoundedImage(Fragment context, String url, ImageView iv, int radius, int errorId) {
        GlideApp.with(context).load(url).skipMemoryCache(true).error(errorId).placeholder(errorId)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(CommonUtils.dpToPx(context.getActivity(), (float) radius), 0)))
                .into(iv);
    }

    public void loadRoundedImage(Fragment context, String url, ImageView iv,
                                 int radius, int errorId, int width, int height) {
        // override sets the decode size, so the rounded corners are cut on the image at width by
        // height pixels.
        GlideApp.with(context).load(url).skipMemoryCache(true).error(errorId).placeholder(errorId)
                .override(width, height).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(CommonUtils.dpToPx(context.getActivity()
                        , (float) radius), 0))).into(iv);
    }

    public void loadRoundedImage(Context context, String url, ImageView iv, int radius, int errorId) {
        GlideApp.with(context).load(url).error(errorId).skipMemoryCache(true).placeholder(errorId)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(CommonUtils.dpToPx(context, (float) radius), 0))).into(iv);
    }

    public void loadImage(Context context, int resId, ImageView iv) {
        GlideApp.with(context).load(Integer.valueOf(resId)).into(iv);
    }

    public void loadImage(Fragment context, int resId, ImageView iv) {
        GlideApp.with(context).load(Integer.valueOf(resId)).into(iv);
    }

    public void loadImage(Context context, File file, ImageView iv) {
        // A File source is read from local storage. No cache strategy, placeholder or error image
        // is set, so Glide's defaults apply.
        GlideApp.with(context).load(file).into(iv);
    }

    public void loadImage(Activity context, File file, ImageView iv) {
        GlideApp.with(context).load(file).into(iv);
    }

    public void loadImage(Fragment context, File file, ImageView iv) {
        GlideApp.with(context).load(file).into(iv);
    }

    public void loadRoundedImage(Fragment context, int resId, ImageView iv, int radius, int errorId) {
        // Same as the URL version but from a resource id. The fragment must still be attached for
        // getActivity().
        GlideApp.with(context).load(Integer.valueOf(resId)).error(errorId).placeholder(errorId).apply(
                RequestOptions.bitmapTransform(new RoundedCornersTransformation(CommonUtils.dpToPx(context.getActivity(),
                        (float) radius), 0))).into(iv);
    }

    public void loadRoundedImage(Context context, int resId, ImageView iv, int radius, int errorId) {
        GlideApp.with(context).load(Integer.valueOf(resId)).error(errorId).placeholder(errorId).apply(
                RequestOptions.bitmapTransform(new RoundedCornersTransformation(CommonUtils.dpToPx(context,
                        (float) radius), 0))).into(iv);
    }

    /**
     * 读取文件为bitmap
     *
     * @param fileUrl 文件路径
     */
    public static Bitmap decodeFile(String fileUrl) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(fileUrl);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // null comes back early only when the file cannot be opened. A file that opens but is not
        // an image still reaches decodeStream, which then returns null.
        Bitmap bitmap = BitmapFactory.decodeStream(fis);
        return bitmap;
    }
}
