/*
 * A buy model for one commodity spec with its config rows. The int fields stock and
 * commoditySpecId default to 0 when not set.
 */
package com.minovik.module_crowd.bean;

import java.util.List;

public class FarmerBuyModelVo {

    public String commodityId;
    public int commoditySpecId;
    public String endTime;
    public String promotionWayType;
    public String saleChannelType;
    public String startTime;
    public int stock;
    public List<FarmerBuyModelConfigDTOListBean> farmerBuyModelConfigVoList;
}
