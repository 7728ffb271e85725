package com.minovik.module_crowd.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import c.d.a.g.a.m;
import c.d.a.g.b.f_2;

import com.luck.picture.lib.entity.LocalMedia;

 class BitmapTarget extends m<Bitmap>{
    final PublishGoodsUploadImageAdapter adapter;
    final int position;
    final ImageView imageView;

    BitmapTarget(PublishGoodsUploadImageAdapter adapter,int position,ImageView imageView){
        this.adapter = adapter;
        this.position = position;
        this.imageView = imageView;
    }

    @Override
    public void a(Bitmap resource, f_2<? super Bitmap> transition) {
        // The size check skips recording when mediaList has shrunk since the load began. The
        // bitmap is still shown either way.
        if (adapter.mediaList != null&&adapter.mediaList.size()>position){
            if (resource != null){
                // Width goes to e and height to a on the LocalMedia at the same index.
                adapter.mediaList.get(position).e(resource.getWidth());
                adapter.mediaList.get(position).a(resource.getHeight());
            }
        }
        imageView.setImageBitmap(resource);
    }
}
