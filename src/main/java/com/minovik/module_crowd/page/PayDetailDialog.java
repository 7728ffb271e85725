/*
 * Bottom sheet that shows the amount to pay and the chosen pay way, with buttons to change the pay
 * way, submit and close. showWithConfig stores the config, preselects its first pay way and shows
 * the sheet. onStart fills the views again, because they do not exist yet when showWithConfig runs
 * on a fresh sheet. Choosing a pay way happens in a child PayWayDialog, which reports back through
 * onPayWaySelected. Submit is handed to PayDetailConfirmConsumer with this dialog.
 */
package com.minovik.module_crowd.page;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.minovik.lib_common.util.BitmapUtils;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.EventBusHelper;
import com.minovik.lib_interface.listener.OnResultListener;
import com.minovik.lib_interface.bean.PromoteConfigPayWayBean;

import java.util.concurrent.TimeUnit;

/**
 * 支付详情底部弹框面板
 *
 * <p>describe: 支付详情底部弹框面板
 */
public class PayDetailDialog extends PaySheetDialog implements PayWayDialog.OnPayWaySelectedListener {
  private TextView amountView;
  TextView payWayView;
  private TextView submitView;
  private ImageView closeView;

  /**
   * Created lazily on the first pay-way tap and reused after that, with this dialog as its
   * listener.
   */
  private PayWayDialog payWayDialog;
  private PayStateDialog payStateDialog;

  PromoteConfigPayWayBean config;

  String selectedPayType;
  private String selectedPayName;
  OnResultListener callback;

  private void bindListeners() {
    // Tapping the pay way opens the selector only when the config has at least one pay way;
    // otherwise the tap does nothing visible.
    payWayView.setOnClickListener(v -> {
      if(payWayDialog == null){
        payWayDialog = new PayWayDialog();
        payWayDialog.setListener(this);
      }
      // An already-added selector is dismissed first, so showing it again does not add a second
      // copy.
      if(payWayDialog.isAdded()){
        payWayDialog.dismiss();
      }

      if(config!=null && config.payWayDTOList!=null &&  config.payWayDTOList.size()>0){
        payWayDialog.showWithConfig(config,getFragmentManager(),"payway");
      }
    });

    // submit clicks are throttled to one per two seconds
    com.jakewharton.rxbinding2.view.RxView.clicks(submitView).throttleFirst(2, TimeUnit.SECONDS).subscribe(new PayDetailConfirmConsumer(this));

    closeView.setOnClickListener(v -> {
      dismiss();
    });
  }

  /**
   * Both views may still be null before onCreateView has run; in that case only the config is kept
   * and onStart fills them later.
   */
  private void refreshAmountViews() {
    if (config != null) {
      if (amountView != null) {
        // payAmount wins when it is non-empty; otherwise realAmount is shown. Both are formatted
        // to two decimals behind a currency sign.
        if (!TextUtils.isEmpty(config.payAmount)) {
          amountView.setText("\u00A5" + CommonUtils.formatDecimal(config.payAmount, 2));
        } else {
          amountView.setText("\u00A5" + CommonUtils.formatDecimal(config.realAmount, 2));

        }
      }
      if (payWayView != null) payWayView.setText(selectedPayName);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    EventBusHelper.register(this);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // 限制背景高度
    View contentView = inflateContent(inflater, container, com.minovik.module_crowd.R.layout.dialog_promotion_pay_detail);
    initViews(contentView);
    return contentView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    EventBusHelper.unregister(this);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onStart() {
    super.onStart();

    //展示之后赋值
    refreshAmountViews();

  }

  @Override
  public int show(FragmentTransaction transaction, String tag) {
    return super.show(transaction, tag);
  }

  @org.greenrobot.eventbus.Subscribe
  public void onSubscribe(Object event) {
  }

  private void initViews(View contentView) {
    closeView = contentView.findViewById(com.minovik.module_crowd.R.id.iv_close);
    amountView = contentView.findViewById(com.minovik.module_crowd.R.id.tv_amount);
    payWayView = contentView.findViewById(com.minovik.module_crowd.R.id.tv_pay_way);
    submitView = contentView.findViewById(com.minovik.module_crowd.R.id.submit);

    submitView.setBackground(BitmapUtils.createRoundedDrawable(CommonUtils.dpToPx(getContext(), 4f), Color.parseColor("#734BD8")));

    bindListeners();
  }


  public void setCallback(OnResultListener callback) {
    this.callback = callback;
  }

  /**
   * paySource is not kept; only the type and display name are stored and shown.
   */
  @Override
  public void onPayWaySelected(String payWay, String payName, int paySource) {
    selectedPayType = payWay;
    selectedPayName = payName;
    payWayView.setText(payName);
  }

  /**
   * Resets the chosen pay way to empty before looking at the new config, so a config with no pay
   * ways shows a blank pay way.
   */
  public void showWithConfig(PromoteConfigPayWayBean config, FragmentManager fm, String tag) {
    this.config = config;
    selectedPayType = "";
    selectedPayName = "";
    if (this.config != null && this.config.payWayDTOList != null && this.config.payWayDTOList.size() > 0) {
      // Sets the flag directly on the caller's config object, which the pay-way selector is later
      // given.
      this.config.payWayDTOList.get(0).isSelect = true;
      selectedPayType = this.config.payWayDTOList.get(0).payType;
      selectedPayName = this.config.payWayDTOList.get(0).payName;
    }

    refreshAmountViews();
    this.show(fm, tag);
  }

}
