package com.minovik.module_mine.page;

class WithdrawHistoryRefreshListener implements com.scwang.smartrefresh.layout.c.d_2 {
  final WithdrawHistoryFragment fragment;

  WithdrawHistoryRefreshListener(WithdrawHistoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(com.scwang.smartrefresh.layout.a.i_2 refreshLayout) {
    // Refresh resets paging to the first page before reloading.
    fragment.pageIndex = 1;
    fragment.tryLoadData();
  }
}
