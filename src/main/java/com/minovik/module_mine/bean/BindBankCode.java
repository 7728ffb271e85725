/*
 * The response of the pre-bind card call; of its fields, only unique_code is public.
 */
package com.minovik.module_mine.bean;

public class BindBankCode {

    private String msgCode;//短信状态
    private String msgContent;//短信返回内容

   public String unique_code; //绑卡请求号，确认绑卡时需要
    private String tradeNo;//交易流水
}
