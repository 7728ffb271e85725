/*
 * Upload result holding hash, key and uri strings plus an int fsize.
 */
package com.minovik.lib_interface.bean;

public class QiniuUploadFileResponse {
    public String hash;
    public String key;
    public String uri;
    public int fsize;
}
