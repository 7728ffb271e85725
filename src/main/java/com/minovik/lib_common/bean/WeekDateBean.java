/*
 * Holds one date string together with the start and end of its week.
 */
package com.minovik.lib_common.bean;

/**
 * 一周日期
 */

public class WeekDateBean {

    public String dateString; /*日期*/
    public String startDateFormatString; /* 当周开始日期*/
    public String endDateFormatString; /* 当周结束日期*/
}
