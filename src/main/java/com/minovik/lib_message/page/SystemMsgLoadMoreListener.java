/*
 * Forwards the adapter's load-more request to the fragment's loadNextPage, which advances the page
 * counter and requests the next batch.
 */
package com.minovik.lib_message.page;

import com.chad.library.adapter.base.BaseQuickAdapter;

class SystemMsgLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    final SystemMsgFragment fragment;

    SystemMsgLoadMoreListener(SystemMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.loadNextPage();
    }
}
