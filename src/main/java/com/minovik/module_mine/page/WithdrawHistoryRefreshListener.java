/*
 * On pull-to-refresh, resets WithdrawHistoryFragment's pageIndex to 1 and calls tryLoadData. This
 * undoes any pages that the load-more listener advanced through the same field.
 */
package com.minovik.module_mine.page;

class WithdrawHistoryRefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
  final WithdrawHistoryFragment fragment;

  WithdrawHistoryRefreshListener(WithdrawHistoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
    fragment.pageIndex = 1;
    fragment.tryLoadData();
  }
}
