/*
 * Holds the key and fallback for the cashier page address and resolves it from a System property.
 */
package com.pellavio.verifypaysdk.util;

/**
 * Addresses of the H5 cashier.
 */
public class Constants {

    /** Setting (System property) holding the cashier page address. */
    public static final String H5_URL_KEY = "dcfarm.cashier";
    public static final String H5_URL_DEFAULT = "http://127.0.0.1:8360/h5/cashier/";

    /**
     * @param environment 运行环境 ("1" or "2", see PellavioPayLauncher); both run against the cashier
     *                    of the setting
     * @return the cashier page the SDK opens
     */
    public static String getH5Url(String environment) {
        // Read on each call; when the property is unset, H5_URL_DEFAULT is returned.
        return System.getProperty(H5_URL_KEY, H5_URL_DEFAULT);
    }
}
