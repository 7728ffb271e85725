/*
 * Receives the bitmap Glide decodes for one cell of PublishGoodsUploadImageAdapter. It records the
 * bitmap's pixel size on the LocalMedia at the same index of that adapter's mediaList, then shows
 * the bitmap in the cell's ImageView.
 */
package com.minovik.module_crowd.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.luck.picture.lib.entity.LocalMedia;

 class BitmapTarget extends SimpleTarget<Bitmap>{
    final PublishGoodsUploadImageAdapter adapter;
    final int position;
    final ImageView imageView;

    BitmapTarget(PublishGoodsUploadImageAdapter adapter,int position,ImageView imageView){
        this.adapter = adapter;
        this.position = position;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The size check skips recording when the list has shrunk since the load began, e.g.
        // position 3 with only 2 entries. The bitmap is still shown below.
        if (adapter.mediaList != null&&adapter.mediaList.size()>position){
            if (resource != null){
                // Width goes to setWidth and height to setHeight on the LocalMedia at the same index.
                adapter.mediaList.get(position).setWidth(resource.getWidth());
                adapter.mediaList.get(position).setHeight(resource.getHeight());
            }
        }
        imageView.setImageBitmap(resource);
    }
}
