/*
 * Plain holder for the single key that a page's storage call names.
 */
package com.pellavio.verifypaysdk.view.component.bean;

/**
 * Parameters of the H5 "Storage" calls (SaveData / ReadData): the key the page's data is kept under.
 */
public class StorageBean {
    public String key;
}
