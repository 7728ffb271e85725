/*
 * When the adapter asks for more rows, advances WithdrawHistoryFragment's pageIndex by one and
 * calls tryLoadData. For example, from page 1 the next load runs with pageIndex 2.
 */
package com.minovik.module_mine.page;

import com.chad.library.adapter.base.BaseQuickAdapter;

class WithdrawHistoryLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
  final WithdrawHistoryFragment fragment;

  WithdrawHistoryLoadMoreListener(WithdrawHistoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMoreRequested() {
    fragment.pageIndex++;
    fragment.tryLoadData();
  }
}
