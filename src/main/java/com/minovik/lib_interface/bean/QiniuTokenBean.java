/*
 * Three public string fields, token, uriHeader and action, with no behaviour.
 */
package com.minovik.lib_interface.bean;

public class QiniuTokenBean {
    public String token;
    public String uriHeader;
    public String action;
}
