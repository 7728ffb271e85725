/*
 * Carries only the codec type of an H5 Codec call.
 */
package com.pellavio.verifypaysdk.view.component.bean;

/**
 * Parameters of the H5 "Codec" calls (Encode / Decode): type is base64, threedes or rsa.
 */
public class CodecBean {
    public String type;
}
