/*
 * Shows paged system messages in a RecyclerView, requesting pages through MessagePresenter and
 * rendering them in showSystemMsgs. Load-more advances page, and openDetail rolls it back when a
 * later page fails. Clicking an unread item stores the record and its position and asks the
 * presenter to mark it read. The showEmpty callback then flags that row read, opens the record and
 * posts an event. The toolbar's read-all button calls presenter.refresh; showResult then clears
 * the list, posts an event and reloads from page 1.
 */
package com.minovik.lib_message.page;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minovik.lib_common.base.BaseMvpFragment;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.util.EventBusHelper;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.net.rx.ErrorCode;
import com.minovik.lib_message.R;
import com.minovik.lib_message.R2;
import com.minovik.lib_message.adapter.SystemMsgAdapter;
import com.minovik.lib_message.mvp.presenter.MessagePresenter;
import com.minovik.lib_message.bean.SystemMsg;
import com.minovik.lib_message.router.MessageRouter;
import com.minovik.lib_message.mvp.contract.SystemMsgContract;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * description: 系统消息
 */
@Route(path = "/message/SystemMsgFragment")
public class SystemMsgFragment extends BaseMvpFragment implements SystemMsgContract.SystemMsgView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;


    /**
     * One-based page for the next request. It is incremented by loadNextPage, decremented when a
     * later page fails, and reset to 1 by showResult.
     */
    private int page=1;
    private int pageSize=10;
    /**
     * Index of the last clicked unread row; showEmpty reads it to update that row.
     */
    private int position=0;
    LinearLayoutManager layoutManager;
    SystemMsgAdapter adapter;
    /**
     * Created with the fragment and registered through createPresenters. SystemMsgReadAllListener
     * also reads this field directly via package access.
     */
    MessagePresenter presenter = new MessagePresenter();
    /**
     * Record from the latest valid click; showEmpty opens it after marking it read.
     */
    SystemMsg.RecordListBean selectedRecord;

    @Override
    public boolean hasToolbar() {

        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_system_msg;
    }

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        mTitle.setText("消息通知");
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText("一键已读");
        mRightText.setOnClickListener(new SystemMsgReadAllListener(this));
    }

    @Override
    protected IMvpPresenter[] createPresenters() {
        return new IMvpPresenter[]{presenter};
    }


    /**
     * Package-private so SystemMsgLoadMoreListener can call it. Page advances before the request,
     * so openDetail must undo it on failure.
     */
    final void loadNextPage() {

        page++;
        requestMessages();
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        return this;
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Relies on position and selectedRecord set by handleItemClick. It updates the row locally
     * instead of reloading the page, then opens the record.
     */
    @Override
    public void showEmpty() {
        if(adapter!=null){
            adapter.getData().get(position).isRead="1";
            adapter.notifyItemChanged(position);
        }
        openMessage(selectedRecord);
        EventBusHelper.postEvent(new ValueHolder(4));

    }

    /**
     * A failure on page 1 replaces the list with a network or generic error view. On later pages
     * the counter is rolled back; for example, a failed page 3 resets page to 2, so the next
     * load-more asks for page 3 again.
     */
    @Override
    public void openDetail(String code, String msg) {
        if(page==1){
            if (code.equals(ErrorCode.NET_ERROR)) {
                showNetWorkErrView();
            } else {
                showLoadErrorView();
            }
        }else{
            page--;
            if(adapter!=null)
                adapter.loadMoreFail();
        }

    }



    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        handleItemClick(adapter,position);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        handleItemClick(adapter,position);

    }

    @Override
    public void loadData() {
        requestMessages();
    }

    private void requestMessages(){
        presenter.loadMessages(page,pageSize);
    }

    private void markAsRead(String messageId){
        presenter.markRead(messageId);
    }


    @Override
    public void onViewReady() {
        super.onViewReady();
        // Builds the adapter and its listeners. showSystemMsgs uses the adapter without a null
        // check, so this must run before any result arrives.
        layoutManager= new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter=new SystemMsgAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new SystemMsgLoadMoreListener(this),mRecyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

    }

    /**
     * Page 1 replaces the data or shows the empty view; later pages append. With pageSize 10, a
     * page of 7 records, or an empty later page, calls loadMoreEnd and stops further loading. A
     * full page of 10 leaves load-more enabled.
     */
    @Override
    public void showSystemMsgs(SystemMsg msg) {
        adapter.loadMoreComplete();
        hideNoDataView();
        hideNetWorkErrView();
        hideLoadErrorView();
        if(page ==1){
            if (msg != null && msg.recordList != null && msg.recordList.size()!=0) {
                adapter.setNewData(msg.recordList);
            } else {
                adapter.setNewData(null);
                noDataView.setEmptyImg(com.minovik.lib_common.R.mipmap.ic_no_message);
                showNoDataView();

            }
        }else {
            if (msg!=null&&msg.recordList != null && msg.recordList.size()!=0) {
                adapter.addData(msg.recordList);

            }
        }
        if (msg!=null&&msg.recordList != null && msg.recordList.size() < pageSize) {
            //数据全部加载完毕
            adapter.loadMoreEnd();;
        }
    }

    /**
     * Clears the list and restarts paging at page 1, so the reloaded data shows the new read
     * states.
     */
    @Override
    public void showResult(Object result) {
        if(adapter!=null)
            adapter.setNewData(null);
        EventBusHelper.postEvent(new ValueHolder(5));
        page=1;
        requestMessages();

    }

    /**
     * Takes the clicked adapter as the fragment's adapter, then checks that the position holds a
     * RecordListBean. An isRead of "1", or an empty or null value, opens the record directly. Any
     * other value, such as "0", marks it read first.
     */
    private void handleItemClick(BaseQuickAdapter adapter,int position){
        if(adapter!=null&&adapter instanceof SystemMsgAdapter){
            this.adapter= (SystemMsgAdapter) adapter;
        }
        if(adapter!=null&&adapter.getData()!=null&&
                adapter.getData().size()>0
                &&adapter.getData().get(position)!=null&&position<adapter.getData().size()&&adapter.getData().get(position) instanceof SystemMsg.RecordListBean){
            selectedRecord = (SystemMsg.RecordListBean) adapter.getData().get(position);
            // 未读消息先标记已读，否则直接打开
            if (!TextUtils.isEmpty(selectedRecord.isRead) && !selectedRecord.isRead.equals("1")) {
             this.position=position;
                markAsRead(selectedRecord.id);

            } else {
                openMessage(selectedRecord);
            }

        }

    }

    /**
     * Delegates to MessageRouter with the selected record.
     */
    private void openMessage(SystemMsg.RecordListBean recordListBean) {
        MessageRouter.getInstance().navigateToRecord(recordListBean);

    }
}
