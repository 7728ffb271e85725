/*
 * Holds a single url string as a public field and has no behaviour.
 */
package com.minovik.lib_interface.bean;

public class H5Switch {

    public String url;

}
