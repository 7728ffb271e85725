/*
 * Holds the module's shared constants: intent and extra keys, activity request codes, status and
 * sale-mode codes, promotion way codes and HTML notice text. Fields in an interface are implicitly
 * public static final, so the String codes are compile-time constants. That lets them serve as
 * switch case labels, as ConfigPromotionAdater does with PromotionWayType.
 */
package com.minovik.module_crowd.constants;

/**
 * 常量类
 */
public interface Constants2 {


    interface FlagValues {
        String FIRST_TYPE = "1";
        String SECOND_TYPE = "2";
    }

    interface PromoteStatus {
        String STATUS_WAIT = "WAIT_PROMOTE"; // 待推广
        String STATUS_PROMOTING = "PROMOTING"; // 推广中
        String STATUS_COMPLETE = "COMPLETE"; // 推广完成
    }

    interface PromoteRequestCodes {
        /**
         * The request codes differ from one another, so a result callback can tell which screen
         * returned.
         */
        int PROMOTE_REQUEST_CODE = 1111; // 推广
        int PROMOTE_EDIT_REQUEST_CODE = 1112; // 推广编辑
    }

    interface ShopRequestCodes {
        int SHOP_REQUEST_CODE = 2222; // 开店编辑
    }

    // 推广方式
    interface PromotionWayType {
        String WAY_LIVE = "LIVE";
        String WAY_STAR = "STAR";
        String WAY_GROUP = "GROUP";
        String WAY_SECOND_KILL = "SECOND_KILL";
        String WAY_NORMAL = "NORMAL";
    }

    // 推广文案
    interface PromoteNoticeText {
        /**
         * These texts contain HTML font and br tags, so they must be rendered as HTML to show the
         * formatting instead of the raw tags.
         */
        String PRE_PAY_TIP = "*预支付费用包含<font color='#000000'>直播推广费总和、主播出场费总和</font>，需提前支付，其他奖励按购买订单从余额中扣除。截止推广时间结束时，未推广的费用系统自动退回。<br/><br/> *该推广方式经创建后不支持修改，请合理安排推广时间和相关费用。";
        String SHOP_SEAT_FEE_TIP = "*预支付费用金即<font color='#000000'>店铺坑位费总和</font>，费用需提前支付。截止推广时间结束，推广费用未用完时，系统自动退回未推广的费用。";
        /**
         * Takes two positional arguments through String.format: %1$s is the live promotion fee per
         * invite and %2$s is the total over all configured sessions.
         */
        String LIVE_PROMOTE_TIP = "*用户每邀请一个其他用户参与观看直播可获得直播推广费<font color='#F93A4A'>%1$s</font>，您当前配置的所有场数直播推广费总和为<font color='#F93A4A'>%2$s</font>.";
    }

    interface IntentKeys {
        String KEY_CROWD_TAB_TYPE = "crowdTabType";
        String KEY_PROMOTE_WAY_TYPE = "Promote_way_type"; // 推广方式
        String KEY_PROMOTION_AREA = "promotion_area"; // 推广区域
        String KEY_COMMODITY_MAIN_ID = "commodityMainId"; // 商品主键id
        String KEY_COMMODITY_SPEC_ID="commoditySpecId";//商品规格id
        String KEY_CROWD_HOME_BUS_TYPE = "crowdHomeBusType";
        /**
         * Same string as ExtraKeys.KEY_IS_MODIFY, so either name reads the same extra.
         */
        String KEY_IS_MODIFY = "isModify";
        String KEY_COMMODITY_CLASSIFY_ID = "CommodityClassifyId"; // 商品分类id
        String KEY_COMMODITY_CLASSIFY_NAME = "CommodityClassifyName"; // 商品分类名称
        String KEY_COMMODITY_NAME = "COMMODITY_NAME"; // 输入的商品名称
        String KEY_RECEIVE_GOODS_CODE = "receiveGoodsCode"; // 选择的收货地址
        String KEY_UPLOAD_IMAGE_TYPE = "upload_image_type"; // 上传图片类型
        String KEY_UPLOAD_IMAGE_LIST = "upload_image_list"; // 上传图片列表
        String KEY_PUBLISH_IMAGE_MAX_SIZE = "publishImageMaxSize"; // 可上传的图片最大个数
    }



    interface ExtraKeys {
        String KEY_UPLOAD_IMAGE_GOODS = "upload_image_goods"; // 上传商品图片
        String KEY_UPLOAD_IMAGE_GOODS_DETAIL="upload_image_goods_detail"; // 上传商品详情图
        String KEY_IS_MODIFY = "isModify";
        String KEY_IS_MODIFY_FROM_LOCAL = "isModifyFromLocal";
        String KEY_GOODS_STATUS = "goodsStatus";
    }



    // 普货状态
    interface SaleMode {
        String MODE_LANDING = "LANDING"; // 上架
        String MODE_DROP_SHIPPING = "DROP_SHIPPING"; // 一件代发
        String MODE_OFFLINE_SALE = "OFFLINE_SALE"; // 线下零售
        String MODE_OFF = "OFF"; // 下架
    }

}
