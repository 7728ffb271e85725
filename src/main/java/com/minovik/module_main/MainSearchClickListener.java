/*
 * Butter Knife debounced click listener that forwards the clicked view to MainActivity.onClick,
 * letting the activity handle it while quick repeat clicks are suppressed.
 */
package com.minovik.module_main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainSearchClickListener extends DebouncingOnClickListener {
   final MainActivity_ViewBinding binding;
   final MainActivity activity;

   MainSearchClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      this.activity.onClick(view);
   }
}
