package com.minovik.module_crowd.page;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.minovik.lib_common.R;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_interface.bean.PromoteConfigPayWayBean;
import com.minovik.module_crowd.adapter.PayWayAdapter;

/**
 * 支付方式选择底部弹框
 *
 * <p>Lists the pay ways of a config. PayWayItemClickListener marks the tapped way as the only
 * selected one, reports it to the listener and closes the sheet.
 */
public class PayWayDialog extends BottomSheetDialogFragment {
  private ImageView closeView;
  private RecyclerView recyclerView;
  private PayWayAdapter adapter;

  OnPayWaySelectedListener listener;
  PromoteConfigPayWayBean payWayConfig;

  /**
   * Told which way was chosen: its payType, its name for display, and its position in the list.
   */
  public interface OnPayWaySelectedListener {
    void onPayWaySelected(String payType, String payName, int position);
  }

  public void setListener(OnPayWaySelectedListener listener) {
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
    View contentView = inflater.inflate(com.minovik.module_crowd.R.layout.dialog_promotion_pay_way, container, false);
    // Same height as the pay detail sheet it opens from.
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

    refreshPayWays();
  }

  private void initViews(View contentView) {
    closeView = contentView.findViewById(com.minovik.module_crowd.R.id.iv_close);
    recyclerView = contentView.findViewById(com.minovik.module_crowd.R.id.recyclerView);

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new PayWayAdapter(getContext());
    adapter.setOnItemClickListener(new PayWayItemClickListener(this));
    recyclerView.setAdapter(adapter);

    closeView.setOnClickListener(v -> dismiss());
  }

  /**
   * Called before the views exist (from showWithConfig) and after (from onStart), hence the null
   * check.
   */
  private void refreshPayWays() {
    if (adapter != null && payWayConfig != null) {
      adapter.setNewData(payWayConfig.payWayDTOList);
    }
  }

  /**
   * The config is kept as given, so the selection marks set on its pay ways are seen by the pay
   * detail sheet too.
   */
  public void showWithConfig(PromoteConfigPayWayBean config, FragmentManager fm, String tag) {
    this.payWayConfig = config;
    refreshPayWays();
    this.show(fm, tag);
  }
}
