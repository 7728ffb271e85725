/*
 * Shows a grid of picked image paths, led by a camera tile while fewer than maxCount are chosen.
 * setData rebuilds imageList from the selection: an empty-string slot at index 0 for the tile,
 * followed by the paths. Taps go to a QuantityListener along with the adapter's position field,
 * set by the constructor or setPosition. A delete tap reports onCountChanged with the index into
 * the selection, and any tap on a cell's image reports onItemDeleted.
 */
package com.minovik.module_crowd.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.minovik.lib_common.util.ImageLoader;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.contract.QuantityListener;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PublishGoodsImageAdapter extends RecyclerView.Adapter<PublishGoodsImageAdapter.ImageViewHolder> {
    private Context context;
    private int maxCount = 6;
    /**
     * This is what the RecyclerView shows: the selection, with the camera slot in front when there
     * is room.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * This is the list last passed to setData, stored without copying. Its size decides whether
     * the camera tile exists.
     */
    private List<String> selectedList = new ArrayList<>();
    private LocalMedia localMedia = new LocalMedia();
    private boolean enabled = true;
    /**
     * This is not a cell index. It is an outside value handed back with every listener call.
     */
    private int position = 0;
    private QuantityListener listener;

    public PublishGoodsImageAdapter(Context context,int max,QuantityListener listener,int position) {
        this.position = position;
        this.maxCount = max;
        this.context = context;
        // enabled is still true here, so a new adapter starts with only the camera slot and
        // getItemCount returns 1.
        if (enabled){
            imageList.add("");
        }
        this.listener = listener;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fm_publish_goods_image_item,parent,false);
        ImageViewHolder holder = new ImageViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // Read as (index 0 and room for more) or (nothing selected). With maxCount 6 and 3 paths,
        // imageList is ["", a, b, c] and only index 0 is the tile. With 6 paths there is no tile
        // slot, and index 0 shows a.
        if (position == 0 && selectedList.size() < maxCount || selectedList.size() < 1){
            holder.imageView.setImageResource(R.drawable.icon_camera);
            holder.deleteButton.setVisibility(View.GONE);
        }else {
            holder.deleteButton.setVisibility(enabled?View.VISIBLE:View.GONE);
            holder.deleteButton.setOnClickListener(v -> {
                if (listener != null){
                    // Converts the cell index to a selection index. With the tile present, cell 2
                    // is selection item 1. Once the selection is full there is no tile, so the two
                    // indexes match.
                    if (selectedList.size() < maxCount){
                        listener.onCountChanged(position-1,this.position);
                    }else {
                        listener.onCountChanged(position,this.position);
                    }
                }
            });
            ImageLoader.getInstance().loadImageWithPlaceholder(context, imageList.get(position), holder.imageView, R.drawable.bg_crowd);
        }
        // Inside these lambdas this.position is the adapter field, not the bind parameter. The
        // handler is set on every cell, images included, and is ignored while disabled.
        holder.imageView.setOnClickListener(v -> {
            if (listener != null && enabled){
                listener.onItemDeleted(this.position);
            }
        });
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public void setData(@NonNull List<String> newList) {
        selectedList = newList;
        imageList.clear();
        if (selectedList == null || selectedList.size() < maxCount || selectedList.size() < 1) {
            imageList.add("");
        }
        if (selectedList != null && selectedList.size() > 0) {
            imageList.addAll(selectedList);
        }
        notifyDataSetChanged();
    }

    public void setMaxCount(int maxCount){
        this.maxCount = maxCount;
    }

    /**
     * These setters change fields only. maxCount reshapes imageList at the next setData, and
     * enabled takes effect at the next bind.
     */
    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }

    public void setEnabledAndMax(boolean enabled, int maxCount) {
        this.enabled = enabled;
        this.maxCount = maxCount;
    }

    /**
     * Holds the two views every cell uses: the picture and its delete control.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView deleteButton;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            deleteButton = itemView.findViewById(R.id.delet);
        }
    }
}
