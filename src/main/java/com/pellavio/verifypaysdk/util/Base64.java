/*
 * Single static helper that hands encoding to android.util.Base64; there is no decoder here.
 */
package com.pellavio.verifypaysdk.util;

/**
 * Base64 (RFC 4648, standard alphabet with padding, no line breaks) for the SDK's request fields.
 */
public class Base64 {

    public static String encodeBytes(byte[] source) {
        return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
    }
}
