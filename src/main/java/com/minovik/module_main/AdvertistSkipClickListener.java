/*
 * Butter Knife debounced click listener that forwards the clicked view to
 * AdvertistActivity.onClick, so the activity handles it and quick repeat clicks are suppressed.
 */
package com.minovik.module_main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdvertistSkipClickListener extends DebouncingOnClickListener {
   final AdvertistActivity_ViewBinding binding;
   final AdvertistActivity activity;

   AdvertistSkipClickListener(AdvertistActivity_ViewBinding binding, AdvertistActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      this.activity.onClick(view);
   }
}
