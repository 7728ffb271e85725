/*
 * Groups the home module's constants. The top level holds key names for audit status, apply bean,
 * deposit, payment, agreement and commodity id values. Nested groups hold promotion type codes,
 * zero-based tab positions, apply types and audit values.
 */
package com.minovik.module_home.constants;

public interface HomeKeys {

    String auditStatusKey = "AuditStatus";

    String auditStatusBeanKey = "AuditStatusBean";

    String farmerApplyBeanKey = "farmerApplyBean";

    String depositKey="deposit";
    String havePayKey = "havePay";

    String agreementNameKey="agreementName";
    String agreementUrlKey="agreementUrl";

    String haveAgreementKey="haveAgreement";

    String commodityMainIdKey="commodityMainId";

    public interface PromotionTypes {

        /**
         * These values must equal promotionWayType exactly, because HomePromotionToolsAdapter
         * compares them as case-sensitive strings. NORMAL has no case there and gets the default
         * image.
         */
        String group = "GROUP";

        String secondKill = "SECOND_KILL";

        String live = "LIVE";

        String normal = "NORMAL";

        String star = "STAR";
    }
    public interface TabIndexes{
        int first=0;
        int second=1;
        int third=2;
        int fourth=3;
    }
    public interface ApplyTypes {
        /**
         * 新增商品
         */
        String addGoods = "add_goods";

        String farmerGoods = "farmer_goods";

        String recharge = "recharge";

        String farmerApply="farmer_apply";

    }

    interface AuditValues {


        String auditWait = "AUDIT_WAIT";
        String auditSuccess = "AUDIT_SUCCESS";
        String auditFalse = "AUDIT_FALSE";
        String complete = "COMPLETE";
        String checkSettleAuditStatus = "check_settle_auditStatus";


        String farmerPerson = "FARMER_PERSON";

        String farmerCompany = "FARMER_COMPANY";


        int defaultCode =4097;

    }
}
