/*
 * Holds name, num and address as Strings; success is a boxed Boolean, so unboxing it when null
 * throws.
 */
package com.minovik.module_home.bean;

public class OcIdCarBean {

    public String name;
    public String num;
    public Boolean success;
    public String address;
}
