/*
 * Plain data holder with public fields and no logic. Status, payment, agreement and application
 * flags sit at the top level. The applicant's region, company and document details sit in the
 * nested farmerApplyDTO record.
 */
package com.minovik.module_home.bean;

import java.io.Serializable;

/**
 * 认证界面-基础数据
 */
public class AuditStatusBean implements Serializable {

    public String status;
    public boolean havePay;
    public boolean haveAgreement;
    public boolean haveApply;
    public String deposit;
    public String agreementName;
    public String agreementUrl;
    public FarmerApplyDTOBean farmerApplyDTO;

    /**
     * Implements Serializable too, because the outer bean holds one in farmerApplyDTO, and Java
     * serialization of the outer object would fail otherwise.
     */
    public static class FarmerApplyDTOBean implements Serializable {

        public String provinceName;
        public String province;

        public String cityName;
        public String city;

        public String areaName;
        public String area;

        public String companyName;
        public String type;

        public String idCardNo;
        public String legalPersonName;

        public String idCardMainUrl;
        public String idCardBackUrl;

        public String unifiedCreditCode;
        public String licenseBuss;
        public String authorization;
    }
}
