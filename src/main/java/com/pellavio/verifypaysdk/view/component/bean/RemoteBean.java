/*
 * Plain holder for one page request: the address and the form fields posted to it.
 */
package com.pellavio.verifypaysdk.view.component.bean;

import java.util.Map;

/**
 * Parameters of the H5 "Remote.Ajax" call: the address to POST to and the form fields.
 */
public class RemoteBean {
    public String url;
    public Map<String, String> params;
}
