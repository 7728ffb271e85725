/*
 * Holds the two string fields of the image check code response, read directly.
 */
package com.minovik.lib_login.bean;

public class GraphicVerificationCodeBean {

    public String  checkKey;
    public String  checkImage;
}
