/*
 * Binds system message records to rows of a list: each row shows title, content, a formatted date
 * and a dot that is hidden once the message is read. Clicks on a row's detail view are routed to
 * the adapter's child click listener, where the owning screen handles them.
 */
package com.minovik.lib_message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minovik.lib_common.util.DateUtils;
import com.minovik.lib_message.R;
import com.minovik.lib_message.bean.SystemMsg;

/**
 * @Description 系统消息adapter
 */

public class SystemMsgAdapter extends BaseQuickAdapter<SystemMsg.RecordListBean, SystemMsgAdapter.SystemMsgHolder> {

    /**
     * The context argument is not used; only the row layout is passed to the base adapter.
     */
    public SystemMsgAdapter(Context context) {
        super(R.layout.item_system_msg);
    }

    @Override
    protected void convert(SystemMsgHolder holder, SystemMsg.RecordListBean bean) {

        // Only the exact string "1" counts as read; null or any other value shows the unread dot.
        if ("1".equals(bean.isRead)) {//1:已读，其他为未读
            holder.unreadDot.setVisibility(View.GONE);
        } else {
            holder.unreadDot.setVisibility(View.VISIBLE);
        }

        holder.titleText.setText(bean.title);
        holder.contentText.setText(bean.content);
        // The raw date is formatted by DateUtils.formatDotDateTime before display.
        holder.dateText.setText(DateUtils.formatDotDateTime(bean.date));

        // Registers the detail view so its clicks reach the adapter's child click listener instead
        // of the row click listener.
        holder.addOnClickListener(R.id.tv_check_detail);
    }

    /**
     * Holder type named in the adapter's generic parameter; it looks up the row's views once so
     * convert can set them directly on each bind.
     */
    public class SystemMsgHolder extends BaseViewHolder {
        TextView titleText;
        TextView contentText;
        TextView dateText;
        //查看详情
        TextView detailButton;
        //未读标记
        TextView unreadDot;

        public SystemMsgHolder(View view){
            super(view);
            titleText = (TextView) view.findViewById(R.id.tv_msg_title);
            contentText = (TextView) view.findViewById(R.id.tv_msg_content);

            detailButton = (TextView) view.findViewById(R.id.tv_check_detail);

            unreadDot = (TextView) view.findViewById(R.id.tv_msg_isread);
            dateText = (TextView) view.findViewById(R.id.tv_msg_date);
        }


    }
}
