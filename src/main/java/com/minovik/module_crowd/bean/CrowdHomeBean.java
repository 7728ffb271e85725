/*
 * Holds one page of a commodity list: paging counters and the records of the current page, each
 * record with its specs.
 */
package com.minovik.module_crowd.bean;

import java.util.List;

public class CrowdHomeBean {

    public CountResultMapEntity countResultMap;
    /**
     * The counters are primitive ints, so any value that is not set stays 0.
     */
    public int pageCount;
    public int totalCount;
    public boolean skipCount;
    public int numPerPage;
    public int currentPage;
    public int beginPageIndex;
    public int endPageIndex;
    public List<RecordListEntity> recordList;

    /**
     * Declares no fields, so it carries no data.
     */
    public static class CountResultMapEntity {
    }

    public static class RecordListEntity {

        public String commodityImg;
        public Long commodityMainId;
        public String commodityName;
        public String headImg;
        public String startTime;
        public String status;
        public List<FarmerCommoditySpecDTOListEntity> farmerCommoditySpecDTOList;

        public static class FarmerCommoditySpecDTOListEntity {

            public String farmerCommodityStock;
            public String mainId;
            public String specId;
            public String specName;
            public String specPrice;
            /**
             * Defaults to false when not set.
             */
            public boolean haveNormalConfig;
        }
    }
}
