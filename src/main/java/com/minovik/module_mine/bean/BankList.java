/*
 * The paged response for the user's bound bank cards: paging counters (page indexes, page size,
 * page count, total count) and one record per card in recordList.
 */
package com.minovik.module_mine.bean;

import java.util.List;

public class BankList {

    public int beginPageIndex;
    public Object countResultMap;
    public int currentPage;
    public int endPageIndex;
    public int numPerPage;
    public int pageCount;
    public int totalCount;
    public List<RecordListBean> recordList;

    /**
     * One bound card. Here bindingState is kept as a String, and createTime and updateTime are
     * longs.
     */
    public static class RecordListBean {

        public String id;
        public long createTime;
        public long updateTime;
        public int version;
        public String userId;
        public String userName;
        public String bankIcon;
        public String bankCardNumber;
        public String bankBranch;
        public String bankName;
        public String bindingState;
    }
}
