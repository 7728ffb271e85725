/*
 * Holds one home-page banner record as plain public fields with no logic. Being Serializable, a
 * whole Banner can be stored or passed in serialized form.
 */
package com.minovik.lib_common.bean;

import java.io.Serializable;

/**
 * 首页banner实体
 */
public class  Banner implements Serializable {

   public String id;
   public String goodId;
   public String theme;
   public String type;
   public String onPage;
   public String scene;
   public String img;
   public String orderNo;
   public String createTime;
   public String updateTime;
   /**
    * Typed Object, unlike the other text fields, so values of any type can be assigned to the
    * three slogans.
    */
   public Object slogan1;
   public Object slogan2;
   public Object slogan3;
   public String h5Link;
   public String h5Img;
   public String link;
   public String pcLink;
   public String pcImg;
   public String busId;
   public String version;
   public boolean isJump;
   public String projectId;
}
