/*
 * Shows up to maxCount uploaded image paths, followed by an add tile while there is room. setData
 * keeps the given list and rebuilds mediaList with one LocalMedia per path. Each image bind loads
 * its path through Glide into a BitmapTarget, which writes the decoded width and height back onto
 * that LocalMedia. Tapping an image opens PicPreviewActivity for a result, carrying the media
 * list. Taps on the add tile and on delete go to the QuantityListener together with clickPosition.
 */
package com.minovik.module_crowd.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.minovik.lib_common.GlideApp;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_picture.PicPreviewActivity;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.contract.QuantityListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublishGoodsUploadImageAdapter extends RecyclerView.Adapter<PublishGoodsUploadImageAdapter.ViewHolder> {
    private Activity activity;
    /**
     * Stays 5 until the constructor replaces it. getItemCount and onBindViewHolder both compare
     * the list size against it.
     */
    private int maxCount = 5;
    private List<String> imageList = new ArrayList<>();
    private LocalMedia mediaTemp = new LocalMedia();
    private boolean enabled = true;
    private QuantityListener listener;
    /**
     * This is passed back unchanged with every listener call. It is not a cell index.
     */
    private int clickPosition = 0;
    /**
     * Cell side in pixels, scaled from index 0 of CommonUtils.getScreenSize as value / 375 * 80.
     * For example 1080 gives 230.4, which the cast truncates to 230.
     */
    private int imageSize = 0;
    /**
     * @param activity 上下文
     * @param max      图片张数
     * @param listener 监听
     */
    public PublishGoodsUploadImageAdapter(Activity activity, int max, QuantityListener listener, int position) {
        this.activity = activity;
        this.maxCount = max;
        this.listener = listener;
        this.clickPosition = position;
        this.imageSize = (int) ((CommonUtils.getScreenSize(activity)[0] / 375f) * 80);
    }

    @Override
    public int getItemCount() {
        // The add tile is appended after the paths while below maxCount. With max 5, three paths
        // give 4 cells and five paths give 5. A null list still yields the single add tile.
        return imageList!=null?(imageList.size() < maxCount ? imageList.size() + 1 :imageList.size()):1;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only image cells keep the layout's tag, which lets them be dragged; the add tile has none.
        holder.itemView.setTag(imageList != null && position < imageList.size() ? holder.dragTag : null);
        // A computed size of 0 leaves the layout's own width and height in place.
        if (imageSize > 0) {
            holder.imageView.getLayoutParams().width = imageSize;
            holder.imageView.getLayoutParams().height = imageSize;
        }
        if (imageList != null && imageList.size() >= 1) {
            // The add tile is the cell just past the last path, e.g. index 3 when three paths are
            // shown and maxCount is 5.
            if (imageList.size() < maxCount && imageList.size() == position) {
                holder.imageView.setImageResource(R.drawable.picture_image_add);
                holder.deleteButton.setVisibility(View.GONE);
                holder.imageView.setOnClickListener(v -> {
                    if (enabled) {
                        listener.onItemDeleted(clickPosition);
                    }
                });
            } else {
                holder.deleteButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
                holder.imageView.setOnClickListener(v -> {
                    // The cell index equals the index in mediaList, because images come before the
                    // add tile.
                    openPreview(position);
                });

                holder.deleteButton.setOnClickListener(v -> {
                    if (listener != null) {
                        // The cell index is reported directly as the path's index in imageList,
                        // since no tile precedes the images.
                        listener.onCountChanged(position, clickPosition);
                    }
                });

                loadImage(imageList.get(position), holder.imageView, position);
            }
        } else {
            holder.imageView.setImageResource(R.drawable.picture_image_add);
            holder.deleteButton.setVisibility(View.GONE);
            holder.imageView.setOnClickListener(v -> {
                if (position == 0 && imageList.size() < maxCount) {
                    if (listener != null && enabled) {
                        listener.onItemDeleted(clickPosition);
                    }
                }
            });
        }
    }

    /**
     * A scratch reference used by setData's loop. Each pass points it at a new LocalMedia.
     */
    LocalMedia tempMedia;

    public void setPosition(int position) {
        this.clickPosition = position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.fm_publish_goods_image_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView deleteButton;
        /**
         * Captures the tag the inflated layout carries before any bind, so onBindViewHolder can
         * put it back on image cells after an add-tile bind has cleared it.
         */
        final Object dragTag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dragTag = itemView.getTag();
            imageView = itemView.findViewById(R.id.imageView);
            deleteButton = itemView.findViewById(R.id.delet);
        }
    }

    /**
     * Parallel to imageList: index i holds the LocalMedia for path i. setData fills it and
     * BitmapTarget adds sizes.
     */
    List<LocalMedia> mediaList = new ArrayList<>();

    private void openPreview(int position) {
        // With no images, nothing is opened.
        if (imageList == null || imageList.size() <= 0) {
        } else {
            // previewSelectList gets a new ArrayList of the same LocalMedia objects. selectList
            // gets mediaList itself, cast to Serializable, which holds for the ArrayList it is
            // created as.
            ArrayList<LocalMedia> selectList = new ArrayList<>();
            for (LocalMedia temp : mediaList) {
                selectList.add(temp);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putSerializable("previewSelectList", selectList);
            bundle.putSerializable("selectList", (Serializable) mediaList);
            bundle.putBoolean("bottom_preview", true);
            // Request code 609 is what the calling activity receives in onActivityResult when the
            // preview returns.
            startActivityWithResult(PicPreviewActivity.class, bundle, 609);
        }
    }

    private void loadImage(String path, ImageView imageView, int position) {
        // BitmapTarget only handles the finished bitmap, so the cell shows bg_crowd, set here,
        // until that bitmap arrives.
        imageView.setImageResource(R.drawable.bg_crowd);
        GlideApp.with(activity)
                .asBitmap()
                .load(path)
                .placeholder(R.drawable.bg_crowd)
                .error(R.drawable.bg_crowd)
                .into(new BitmapTarget(this, position, imageView));
    }

    /**
     * The max and enabled setters change fields only. Cells reflect them at the next setData or
     * notify call.
     */
    public void setMaxCount(int max) {
        this.maxCount = max;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEnabledAndMax(boolean enabled, int max) {
        this.enabled = enabled;
        this.maxCount = max;
    }

    /**
     * newList is stored as given, so the caller's later changes to it affect getItemCount.
     * mediaList starts fresh with one LocalMedia per path, dropping sizes recorded earlier.
     */
    public void setData(@NonNull List<String> newList) {
        imageList = newList;
        mediaList.clear();
        if (imageList != null && imageList.size() > 0) {
            //遍历返回的地址 赋值
            for (String path : imageList) {
                tempMedia = new LocalMedia();
                tempMedia.setPath(path);
                mediaList.add(tempMedia);
            }
        }
        notifyDataSetChanged();
    }

    protected void startActivityWithResult(Class c, Bundle bundle, int requestCode) {
        // The activity is launched only when DoubleUtils.isFastDoubleClick() returns false.
        if (DoubleUtils.isFastDoubleClick()) {
        } else {
            Intent intent = new Intent();
            intent.setClass(activity, c);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
