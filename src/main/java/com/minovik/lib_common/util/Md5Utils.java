/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 lower-case hex characters.
 */
package com.minovik.lib_common.util;

import java.security.MessageDigest;

/**
 * Description:md5加密工具类
 */

public class Md5Utils {

    /**
     * 全小写MD5，加密是完全不可逆的
     */
    public static String md5(String encryptionText){
        MessageDigest md;
        try {
            // If MD5 cannot be obtained, the method returns an empty string instead of throwing.
            md = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        //加密
        char[] charArray = encryptionText.toCharArray();
        //字节数组
        byte[] byteArray = new byte[charArray.length];
        int i;
        for (i = 0; i < charArray.length; i++) {
            // Each char is narrowed to one byte, so only its low 8 bits enter the digest.
            byteArray[i] = (byte) charArray[i];
        }
        byte[] md5Byte = md.digest(byteArray);
        StringBuffer buffer =new StringBuffer();
        for (i = 0; i < md5Byte.length; i++) {
            // & 0xff maps the signed byte to 0..255. Values under 16 get a leading 0 so every byte
            // gives two digits, e.g. 10 becomes 0a.
            int val = md5Byte[i] & 0xff;
            if (val <16){
                buffer.append("0");
            }
            buffer.append(Integer.toHexString(val));
        }
        //转换成字符串
        return buffer.toString();
    }
}
