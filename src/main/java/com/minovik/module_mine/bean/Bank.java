/*
 * A bank entry from the bank list, with its Chinese and English names.
 */
package com.minovik.module_mine.bean;

public class Bank {

    public String bankChineseName;
    public String bankEnglishName;
}
