package com.minovik.lib_common.util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class WeekUtils {

    /**
     * 获取某年最后一天所在的周数
     */
    public static int getLastWeekOfYear(int year) {
        Calendar calendar = new GregorianCalendar();
        // Month 11 is December, since Calendar counts months from zero.
        calendar.set(year, 11, 31, 23, 59, 59);
        return getWeekOfYear(calendar.getTime());
    }

    /**
     *
     * @param date 返回周末(周日)
     * @return
     */
    public static Date getWeekEndDate(Date date) {
        Calendar calendar = new GregorianCalendar();
        //起始日期是周一
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(date);
        // MONDAY + 6 is 8, past the 1 to 7 range; the lenient calendar carries it to the Sunday
        // six days after this week's Monday.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek() + 6);
        return calendar.getTime();
    }

    /**
     *
     * @param date 返回周一
     * @return
     */
    public static Date getWeekStartDate(Date date) {
        Calendar calendar = new GregorianCalendar();
        //起始日期是周一
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        return calendar.getTime();
    }

    /**
     *
     * @param year
     * @param week
     * @return 某年某周的结束日期
     */
    public static Date getWeekEndOfWeekNumber(int year, int week) {
        GregorianCalendar gc = new GregorianCalendar();
        gc.set(Calendar.YEAR, year);
        gc.set(Calendar.MONTH, Calendar.JANUARY);
        gc.set(Calendar.DAY_OF_MONTH, 1);
        GregorianCalendar gc2 = (GregorianCalendar) gc.clone();
        // Jan 1 plus week * 7 days; e.g. week 1 lands on Jan 8, and the result is the Sunday of
        // that date's week.
        gc2.add(Calendar.DAY_OF_MONTH, daysAfterJanFirst(gc, week));

        return getWeekEndDate(gc2.getTime());
    }

    /**
     *
     * @param year
     * @param week
     * @return 某年某周的开始日期
     */
    public static Date getWeekStartOfWeekNumber(int year, int week) {
        // Same offset as getWeekEndOfWeekNumber, but returns that week's Monday.
        GregorianCalendar gc = new GregorianCalendar();
        gc.set(Calendar.YEAR, year);
        gc.set(Calendar.MONTH, Calendar.JANUARY);
        gc.set(Calendar.DAY_OF_MONTH, 1);
        GregorianCalendar gc2 = (GregorianCalendar) gc.clone();
        gc2.add(Calendar.DAY_OF_MONTH, daysAfterJanFirst(gc, week));

        return getWeekStartDate(gc2.getTime());
    }

    /**
     * week * 7 days; in a year that starts on a Monday, week 1 is Jan 1's own week, so a week less.
     */
    private static int daysAfterJanFirst(GregorianCalendar janFirst, int week) {
        return (week - (janFirst.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY ? 1 : 0)) * 7;
    }

    /**
     * 获取date周信息(在一年中),从1开始
     * @param date
     * @return
     */
    public static int getWeekOfYear(Date date) {
        Calendar calendar = new GregorianCalendar();
        //起始日期是周一
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        //至少有7天才能算成新的一周
        calendar
                .setMinimalDaysInFirstWeek(7);
        calendar.setTime(date);
        int month=calendar.get(2);
        int year = calendar.get(1);
        int week = calendar.get(3);
        System.out.println(week);
        String wstring=year+"";
        int lastday=Integer.parseInt(wstring.substring(wstring.length()-1,wstring.length()));
        System.out.println(lastday);
        // With seven-day first weeks, January days before the first Monday fall in the previous
        // year's last week (52 or 53); they are counted as week 1 instead.
        if (week>51&&month+1==1&&week>51){
            week=1;


        }


        int days = week * 7;
        // Bumps the week when the day of year exceeds week * 7; a Sunday is measured by the
        // Saturday before it, so it keeps the number of the week it closes.
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            dayOfYear--;
        }
        if (days < dayOfYear) {
            return week + 1;
        }
        return week;
    }
}
