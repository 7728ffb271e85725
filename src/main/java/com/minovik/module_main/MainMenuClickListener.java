/*
 * Butter Knife debounced click listener that passes the clicked view to MainActivity.onClick, so
 * the activity handles it while rapid repeat clicks are suppressed.
 */
package com.minovik.module_main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainMenuClickListener extends DebouncingOnClickListener {
   final MainActivity_ViewBinding binding;
   final MainActivity activity;

   MainMenuClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      this.activity.onClick(view);
   }
}
