/*
 * Base of the pay bottom sheets. onCreateDialog builds a BottomSheetDialog with the shared style,
 * and subclasses inflate their layout through inflateContent in onCreateView. onStart runs once
 * the dialog and its content exist; it dims the window and expands the sheet. Subclasses that
 * override onStart call super first, so these steps run before their own refresh.
 */
package com.minovik.module_crowd.page;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.minovik.lib_common.R;
import com.minovik.lib_common.util.CommonUtils;

/**
 * The frame of the pay sheets (detail, pay way, result): the themed bottom sheet, its content half the screen high, the
 * background dimmed and the sheet opened fully.
 */
abstract class PaySheetDialog extends BottomSheetDialogFragment {

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Without a context the themed bottom sheet cannot be built, so the default dialog is used.
    if (getContext() == null) {
      return super.onCreateDialog(savedInstanceState);
    }
    return new BottomSheetDialog(getContext(), R.style.TransparentChooseImageBottomSheetStyle);
  }

  /** Inflates the sheet's layout at half the screen's height (限制背景高度). */
  View inflateContent(LayoutInflater inflater, ViewGroup container, int layout) {
    View contentView = inflater.inflate(layout, container, false);
    // Index 1 of getScreenSize is taken as the height and halved, e.g. 1920 gives a 960-pixel
    // sheet; the int cast drops any fraction.
    contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (CommonUtils.getScreenSize(getContext())[1] * 0.5f)));
    return contentView;
  }

  @Override
  public void onStart() {
    super.onStart();

    // 背景透明度
    Window window = getDialog().getWindow();
    WindowManager.LayoutParams windowParams = window.getAttributes();
    windowParams.dimAmount = 0.8f;
    window.setAttributes(windowParams);

    // The cast holds only when onCreateDialog returned the BottomSheetDialog, that is, when a
    // context was present.
    BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
    FrameLayout bottomSheet = dialog.getDelegate().findViewById(android.support.design.R.id.design_bottom_sheet);
    // Forcing the expanded state lets the half-screen content show fully without a drag.
    if (bottomSheet != null)
      BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
  }
}
