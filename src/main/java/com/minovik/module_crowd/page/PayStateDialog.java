package com.minovik.module_crowd.page;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.minovik.lib_common.R;
import com.minovik.lib_common.util.BitmapUtils;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_interface.listener.OnActionListener;

/**
 * 支付结果底部弹框
 *
 * <p>Shown once a payment went through, with the amount paid. "完成" closes it and calls the
 * listener's onComplete, where the paying page moves on (the promotion pages return RESULT_OK).
 */
public class PayStateDialog extends BottomSheetDialogFragment {
  private TextView amountView;
  private TextView stateView;
  private TextView completeView;

  String amount;
  OnActionListener listener;

  public void setListener(OnActionListener listener) {
    this.listener = listener;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    if (getContext() == null) {
      return super.onCreateDialog(savedInstanceState);
    }
    return new BottomSheetDialog(getContext(), R.style.TransparentChooseImageBottomSheetStyle);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View contentView = inflater.inflate(com.minovik.module_crowd.R.layout.dialog_promotion_pay_state, container, false);
    contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (CommonUtils.getScreenSize(getContext())[1] * 0.5f)));
    initViews(contentView);
    return contentView;
  }

  @Override
  public void onStart() {
    super.onStart();

    Window window = getDialog().getWindow();
    WindowManager.LayoutParams windowParams = window.getAttributes();
    windowParams.dimAmount = 0.8f;
    window.setAttributes(windowParams);

    BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
    FrameLayout bottomSheet = dialog.getDelegate().findViewById(android.support.design.R.id.design_bottom_sheet);
    if (bottomSheet != null)
      BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

    refreshAmountView();
  }

  private void initViews(View contentView) {
    stateView = contentView.findViewById(com.minovik.module_crowd.R.id.tv_content);
    amountView = contentView.findViewById(com.minovik.module_crowd.R.id.tv_amount);
    completeView = contentView.findViewById(com.minovik.module_crowd.R.id.submit);

    completeView.setBackground(BitmapUtils.createRoundedDrawable(CommonUtils.dpToPx(getContext(), 4f), Color.parseColor("#734BD8")));
    stateView.setText("支付成功");
    // Closed first, so a listener that finishes the page does not leave the sheet behind.
    completeView.setOnClickListener(v -> {
      dismiss();
      if (listener != null) {
        listener.onComplete();
      }
    });
  }

  /**
   * Called both before the views exist (from showWithAmount) and after (from onStart). The amount
   * is shown as the caller passes it, after the yuan sign.
   */
  private void refreshAmountView() {
    if (amountView != null) {
      amountView.setText(TextUtils.isEmpty(amount) ? "" : "\u00A5" + amount);
    }
  }

  public void showWithAmount(String amount, FragmentManager fm, String tag) {
    this.amount = amount;
    refreshAmountView();
    this.show(fm, tag);
  }
}
