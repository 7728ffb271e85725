/*
 * Adds drag-to-reorder to the upload grid of PublisGoodsUploadImageFm, working directly on the
 * fragment's selectedImages list and adapter. Only dragging is enabled, and the trailing slot past
 * the last image can take part in a move only once the list has reached maxImageCount.
 */
package com.minovik.module_crowd.page;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.Collections;

class ImageDragCallback extends ItemTouchHelper.Callback {
    final PublisGoodsUploadImageFm fragment;

    ImageDragCallback(PublisGoodsUploadImageFm publisGoodsUploadImageFm) {
        this.fragment = publisGoodsUploadImageFm;
    }

    @Override
    // android.support.v7.widget.helper.ItemTouchHelper.Callback
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int i;
        // Flags 15 combine UP, DOWN, LEFT and RIGHT for a grid, 3 is UP and DOWN for a list; swipe
        // flags are 0, so swiping is off.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            i = 15;
        } else {
            i = 3;
        }
        return ItemTouchHelper.Callback.makeMovementFlags(i, 0);
    }

    @Override
    // android.support.v7.widget.helper.ItemTouchHelper.Callback
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        if (this.fragment.selectedImages == null || this.fragment.selectedImages.size() < 1) {
            return true;
        }
        int adapterPosition = viewHolder.getAdapterPosition();
        int targetPosition = target.getAdapterPosition();
        // the trailing "add" slot cannot be moved or replaced
        if (this.fragment.selectedImages.size() >= this.fragment.maxImageCount || !(adapterPosition == this.fragment.selectedImages.size() || targetPosition == this.fragment.selectedImages.size())) {
            // Adjacent swaps move the dragged item one step at a time, e.g. 0 to 2 swaps (0,1)
            // then (1,2), keeping the other items in order.
            if (adapterPosition < targetPosition) {
                int i = adapterPosition;
                while (i < targetPosition) {
                    Collections.swap(this.fragment.selectedImages, i, i + 1);
                    i++;
                }
            } else {
                for (int j = adapterPosition; j > targetPosition; j--) {
                    Collections.swap(this.fragment.selectedImages, j, j - 1);
                }
            }
            this.fragment.adapter.notifyItemMoved(adapterPosition, targetPosition);
        }
        return true;
    }

    @Override
    // android.support.v7.widget.helper.ItemTouchHelper.Callback
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        viewHolder.getAdapterPosition();
    }
}
