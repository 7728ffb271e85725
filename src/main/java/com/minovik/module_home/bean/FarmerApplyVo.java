package com.minovik.module_home.bean;

/**
 * Request body for the application. It is not Serializable, unlike AuditStatusBean.
 */
public class FarmerApplyVo {

    public String phone;    //手机号
    public String inviteCode;    //邀请码
    public String type;    //类型
    public String companyName;    //经销商名称
    public String idCardNo;    //身份证号
    public String legalPersonName;    //法人姓名
    public String idCardMainUrl;    //身份证正面
    public String idCardBackUrl;    //身份证反面
    public String unifiedCreditCode;    //统一社会信用代码
    public String licenseBuss;    //经营执照
    public String authorization;    //授权书
    public String area;    //区域
    public String address;    //具体地址

    /**
     * Coordinates are kept as strings, so no numeric range is checked here.
     */
    public String latitude;
    public String longitude;
}
