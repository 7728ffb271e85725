/*
 * Bottom sheet listing the pay ways of a PromoteConfigPayWayBean. showWithConfig stores the config
 * and shows the sheet. onCreateView builds the list with a PayWayAdapter, whose item clicks go to
 * a PayWayItemClickListener bound to this dialog, and onStart fills the adapter from the stored
 * config. The close icon only dismisses, so the listener hears nothing unless a way is tapped.
 * payWayConfig and listener are package-visible, within reach of PayWayItemClickListener in the
 * same package.
 */
package com.minovik.module_crowd.page;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.minovik.lib_interface.bean.PromoteConfigPayWayBean;
import com.minovik.module_crowd.adapter.PayWayAdapter;

/**
 * 支付方式选择底部弹框
 *
 * <p>Lists the pay ways of a config. PayWayItemClickListener marks the tapped way as the only
 * selected one, reports it to the listener and closes the sheet.
 */
public class PayWayDialog extends PaySheetDialog {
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

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Same height as the pay detail sheet it opens from.
    View contentView = inflateContent(inflater, container, com.minovik.module_crowd.R.layout.dialog_promotion_pay_way);
    initViews(contentView);
    return contentView;
  }

  @Override
  public void onStart() {
    super.onStart();
    refreshPayWays();
  }

  private void initViews(View contentView) {
    closeView = contentView.findViewById(com.minovik.module_crowd.R.id.iv_close);
    recyclerView = contentView.findViewById(com.minovik.module_crowd.R.id.recyclerView);

    // A vertical LinearLayoutManager stacks the ways one per row.
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new PayWayAdapter(getContext());
    // The click listener is given the dialog itself, which lets it reach the config, the listener
    // and dismiss.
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
      // Runs again on every onStart, so returning to the sheet reloads the list from the same
      // config object.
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
