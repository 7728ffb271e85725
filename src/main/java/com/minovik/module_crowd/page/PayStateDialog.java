/*
 * Bottom sheet that confirms a finished payment. The caller sets a listener and then calls
 * showWithAmount, which stores the amount before show so that onStart can put it on screen once
 * the views exist. The complete button closes the sheet and then tells the listener. The state
 * text is fixed in initViews, so the amount is the only value that changes from one show to the
 * next.
 */
package com.minovik.module_crowd.page;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minovik.lib_common.util.BitmapUtils;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_interface.listener.OnActionListener;

/**
 * 支付结果底部弹框
 *
 * <p>Shown once a payment went through, with the amount paid. "完成" closes it and calls the
 * listener's onComplete, where the paying page moves on (the promotion pages return RESULT_OK).
 */
public class PayStateDialog extends PaySheetDialog {
  private TextView amountView;
  private TextView stateView;
  private TextView completeView;

  /**
   * Package-visible and written only by showWithAmount; a null or empty value shows an empty
   * amount line.
   */
  String amount;
  /**
   * May stay null; the click handler then only closes the sheet.
   */
  OnActionListener listener;

  public void setListener(OnActionListener listener) {
    this.listener = listener;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View contentView = inflateContent(inflater, container, com.minovik.module_crowd.R.layout.dialog_promotion_pay_state);
    initViews(contentView);
    return contentView;
  }

  @Override
  public void onStart() {
    super.onStart();
    refreshAmountView();
  }

  private void initViews(View contentView) {
    stateView = contentView.findViewById(com.minovik.module_crowd.R.id.tv_content);
    amountView = contentView.findViewById(com.minovik.module_crowd.R.id.tv_amount);
    completeView = contentView.findViewById(com.minovik.module_crowd.R.id.submit);

    // The button's background is built in code as a rounded rectangle whose 4dp radius is
    // converted to pixels for the current screen.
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
    // Stored before show because on a first show amountView is still null, so refreshAmountView
    // does nothing until onStart repeats it; e.g. "12.50" then appears as ¥12.50.
    this.amount = amount;
    refreshAmountView();
    this.show(fm, tag);
  }
}
