package com.minovik.module_mine.constant;

/**
 * 常量
 */

public interface Constants2 {
    // 查看详情对应的key
    interface DetailKeys {
        String SALES_BACK_DETAIL = "sales_back_detail";// 预收预付详情 查看详情对应的key
        String REMAIN_AMOUNT_DETAIL = "remain_amount_detail";// 余额明细 查看详情对应的key
    }

    // 各种类型账单的key
    interface BillKeys {
        /**
         * Values are matched as exact, case-sensitive strings, and the case style differs between
         * keys; renaming a value breaks any reader still using the old text.
         */
        String ENSURE_AMOUNT = "ENSURE_AMOUNT";// 保底款
        String PREPAY_AMOUNT = "PREPAY_AMOUNT";// 预收款
        String BILL_TYPE = "BILL_TYPE";// 账单类型

        String PAY_TYPE = "PayType";// 商户账户充值支付类型
        String UPDATE_TYPE = "UpdateType";// 是否余额不足

        String AMOUNT_DETAIL = "AmountDetail";// 余额不足时的金额详情
        String SALE_BACK_AMOUNT = "sale_back_amount";// 本次退款总额

        String USER_NAME = "userName";// 预收付申领收款人
        String ADDRESS_PROVINCE_CITY_AREA = "address_provincecityarea";// 预收付申领地址省市区
        String PHONE = "phone";// 预收付申领电话
    }

    // 支付通道
    interface PaymentChannels{
        String BAOFU = "baofu";// 宝付
        String SFT = "sft";// 盛付通
    }

    // 交易类型 比如余额明细下的全部、预付款、退款
    interface TransactionTypes {
        /**
         * ALL stands for every transaction type rather than naming one type.
         */
        String ALL = "all";// 全部
        String FARMER_ADVANCE_CHARGE = "farmerAdvanceCharge";// 预付款
        String FARMER_SALE_BACK = "farmerSaleBack";// 退款
    }

    // 用户信息KEY
    interface UserInfoKeys {
        String NICK_NAME = "NICK_NAME";// 昵称
    }
}
