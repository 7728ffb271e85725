/*
 * Applies the fragment's computed imageWidth and imageHeight to the four ID photo views, then
 * makes all of them visible.
 */
package com.minovik.module_home.view.farmsettlement;

import android.view.View;

class ResizeImageViewsRunnable implements Runnable {
  final FarmSettlementApplyFm fragment;

  ResizeImageViewsRunnable(FarmSettlementApplyFm fragment) {
    this.fragment=fragment;
  }

  @Override
  public void run() {
    // The layout params are changed in place, so the new size takes effect at the next layout
    // pass.
    fragment.mIdBack.getLayoutParams().width = fragment.imageWidth;
    fragment.mIdBack.getLayoutParams().height = fragment.imageHeight;

    fragment.mIdFace.getLayoutParams().width = fragment.imageWidth;
    fragment.mIdFace.getLayoutParams().height = fragment.imageHeight;

    fragment.mIdBackPerson.getLayoutParams().width = fragment.imageWidth;
    fragment.mIdBackPerson.getLayoutParams().height = fragment.imageHeight;

    fragment.mIdFacePerson.getLayoutParams().width = fragment.imageWidth;
    fragment.mIdFacePerson.getLayoutParams().height = fragment.imageHeight;

    // Visibility is set after sizing, so the first layout that shows these views uses the new
    // size.
    fragment.mIdFace.setVisibility(View.VISIBLE);
    fragment.mIdBack.setVisibility(View.VISIBLE);
    fragment.mIdBackPerson.setVisibility(View.VISIBLE);
    fragment.mIdFacePerson.setVisibility(View.VISIBLE);
  }
}
