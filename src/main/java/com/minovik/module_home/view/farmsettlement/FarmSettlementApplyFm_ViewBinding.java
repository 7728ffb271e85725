/*
 * Connects the apply fragment's fields to views in its inflated layout, and routes clicks on
 * thirteen of those views to the fragment's single onClick method. The constructor runs once per
 * inflated view tree. Each lookup by resource id throws if the view is absent or has the wrong
 * type, so a layout change that drops or retypes one of these ids fails at bind time rather than
 * later. Every clickable view is also kept in a private field, so that unbind can detach its
 * listener after clearing the fragment's fields. unbind may run only once per binding.
 */
package com.minovik.module_home.view.farmsettlement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minovik.lib_common.widget.RoundImageView;
import com.minovik.module_home.R;

/**
 * Generic over T so that a subclass of the fragment can use the same binding; target stays
 * referenced until unbind clears it.
 */
public class FarmSettlementApplyFm_ViewBinding<T extends FarmSettlementApplyFm> implements Unbinder {
  protected T target;

  /**
   * Each of these view fields holds a view that was given a click listener; they exist only so
   * unbind can remove those listeners, and views bound without a click handler have no such field.
   */
  private View viewLayoutType;

  private View viewTvType;

  private View viewLookeAuthorize;

  private View viewImageLience;

  private View viewLookeLience;

  private View viewImageAuthorize;

  private View viewTvSubmit;

  private View viewLayoutArea;

  private View viewIdFace;

  private View viewIdBack;

  private View viewIdFacePerson;

  private View viewIdBackPerson;

  private View viewCheckbox;

  /**
   * Must run on the UI thread after source has been inflated. Every id below must be a descendant
   * of source, and the first missing one aborts binding with the earlier fields already assigned.
   */
  @UiThread
  public FarmSettlementApplyFm_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing, naming
    // both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.layout_type, "field 'layoutType' and method 'onClick'");
    // castView checks the found view against LinearLayout; the same View reference then receives
    // the listener and is retained for unbind.
    target.layoutType = Utils.castView(view, R.id.layout_type, "field 'layoutType'", LinearLayout.class);
    viewLayoutType = view;
    // Butter Knife's debouncing listener ignores further clicks on debounced views until the main
    // thread has re-enabled clicks, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share target.onClick, which has to tell them apart by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onClick'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    viewTvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call; no view is retained for unbind.
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.looke_authorize, "field 'mLookeAuthorize' and method 'onClick'");
    target.mLookeAuthorize = Utils.castView(view, R.id.looke_authorize, "field 'mLookeAuthorize'", TextView.class);
    viewLookeAuthorize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_lience, "field 'mImageLience' and method 'onClick'");
    // The layout must declare RoundImageView, or a subclass of it, for this id, or the cast check
    // throws.
    target.mImageLience = Utils.castView(view, R.id.image_lience, "field 'mImageLience'", RoundImageView.class);
    viewImageLience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.looke_lience, "field 'mLookeLience' and method 'onClick'");
    target.mLookeLience = Utils.castView(view, R.id.looke_lience, "field 'mLookeLience'", TextView.class);
    viewLookeLience = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_authorize, "field 'mImageAuthorize' and method 'onClick'");
    target.mImageAuthorize = Utils.castView(view, R.id.image_authorize, "field 'mImageAuthorize'", RoundImageView.class);
    viewImageAuthorize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutMessg = Utils.findRequiredViewAsType(source, R.id.layout_messg, "field 'mLayoutMessg'", LinearLayout.class);
    target.mEdName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'mEdName'", EditText.class);
    target.mEdId = Utils.findRequiredViewAsType(source, R.id.ed_id, "field 'mEdId'", EditText.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_area, "field 'mLayoutArea' and method 'onClick'");
    target.mLayoutArea = Utils.castView(view, R.id.layout_area, "field 'mLayoutArea'", LinearLayout.class);
    viewLayoutArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEdUnifiedCode = Utils.findRequiredViewAsType(source, R.id.ed_unified_code, "field 'mEdUnifiedCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_face, "field 'mIdFace' and method 'onClick'");
    target.mIdFace = Utils.castView(view, R.id.id_face, "field 'mIdFace'", ImageView.class);
    viewIdFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_back, "field 'mIdBack' and method 'onClick'");
    target.mIdBack = Utils.castView(view, R.id.id_back, "field 'mIdBack'", ImageView.class);
    viewIdBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEdNamePerson = Utils.findRequiredViewAsType(source, R.id.ed_name_person, "field 'mEdNamePerson'", EditText.class);
    target.mEdIdPerson = Utils.findRequiredViewAsType(source, R.id.ed_id_person, "field 'mEdIdPerson'", EditText.class);
    view = Utils.findRequiredView(source, R.id.id_face_person, "field 'mIdFacePerson' and method 'onClick'");
    target.mIdFacePerson = Utils.castView(view, R.id.id_face_person, "field 'mIdFacePerson'", ImageView.class);
    viewIdFacePerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_back_person, "field 'mIdBackPerson' and method 'onClick'");
    target.mIdBackPerson = Utils.castView(view, R.id.id_back_person, "field 'mIdBackPerson'", ImageView.class);
    viewIdBackPerson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutMessgPerson = Utils.findRequiredViewAsType(source, R.id.layout_messg_person, "field 'mLayoutMessgPerson'", LinearLayout.class);
    // Although the field name suggests a check box, the view is bound as an ImageView, so nothing
    // here tracks a checked state; a click only reaches onClick.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'mCheckBox' and method 'onClick'");
    target.mCheckBox = Utils.castView(view, R.id.checkbox, "field 'mCheckBox'", ImageView.class);
    viewCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    target.mLayoutAgreenment = Utils.findRequiredViewAsType(source, R.id.layout_agreenment, "field 'mLayoutAgreenment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutType = null;
    target.mTvType = null;
    target.mTvShopName = null;
    target.mLookeAuthorize = null;
    target.mImageLience = null;
    target.mLookeLience = null;
    target.mImageAuthorize = null;
    target.mLayoutMessg = null;
    target.mEdName = null;
    target.mEdId = null;
    target.mScrollView = null;
    target.mTvSubmit = null;
    target.mTvArea = null;
    target.mLayoutArea = null;
    target.mEdUnifiedCode = null;
    target.mIdFace = null;
    target.mIdBack = null;
    target.mEdNamePerson = null;
    target.mEdIdPerson = null;
    target.mIdFacePerson = null;
    target.mIdBackPerson = null;
    target.mLayoutMessgPerson = null;
    target.mCheckBox = null;
    target.mTvAgreement = null;
    target.mLayoutAgreenment = null;

    // Listeners are removed through the retained views rather than through the fragment fields,
    // which were already nulled above.
    viewLayoutType.setOnClickListener(null);
    viewLayoutType = null;
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewLookeAuthorize.setOnClickListener(null);
    viewLookeAuthorize = null;
    viewImageLience.setOnClickListener(null);
    viewImageLience = null;
    viewLookeLience.setOnClickListener(null);
    viewLookeLience = null;
    viewImageAuthorize.setOnClickListener(null);
    viewImageAuthorize = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewLayoutArea.setOnClickListener(null);
    viewLayoutArea = null;
    viewIdFace.setOnClickListener(null);
    viewIdFace = null;
    viewIdBack.setOnClickListener(null);
    viewIdBack = null;
    viewIdFacePerson.setOnClickListener(null);
    viewIdFacePerson = null;
    viewIdBackPerson.setOnClickListener(null);
    viewIdBackPerson = null;
    viewCheckbox.setOnClickListener(null);
    viewCheckbox = null;

    // Clearing target last is what lets a repeated call detect that bindings are gone.
    this.target = null;
  }
}
