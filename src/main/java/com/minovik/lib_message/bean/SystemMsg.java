/*
 * One page of system messages from the message list request: paging counters plus the rows of that
 * page.
 */
package com.minovik.lib_message.bean;

import java.util.List;

/**
 * 消息model
 */

public class SystemMsg {

    public int pageCount;
    public int numPerPage;
    public List<RecordListBean> recordList;
    public int endPageIndex;
    public int currentPage;
    public int beginPageIndex;
    public Object countResultMap;
    public int totalCount;

    /**
     * A single message row. MessageRouter routes it by judgeType, the same way it routes a push by
     * busType.
     */
    public static class RecordListBean {

        public String isRead;
        public String id;
        public String title;
        public String url;
        public String content;
        public String busId;
        public String judgeType;
        public String detailOrderId;
        public long date;
    }
}
