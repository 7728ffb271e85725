/*
 * Builds week-by-week labelled date ranges from a start date up to the current week, one list per
 * calendar year. buildWeekLists gets the years from getYearRange and fills each year's list
 * through addWeekBeans, which asks WeekUtils for each week's start and end dates.
 */
package com.minovik.lib_common.util;

import com.minovik.lib_common.bean.WeekDateBean;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class WeekDateUtils {
    public WeekDateUtils() {
    }

    /**
     * Returns the years from the date's year through endYear, inclusive, as strings; a null date
     * or an endYear before that year gives an empty list. Example: a date in 2021 with endYear
     * 2023 gives "2021", "2022", "2023".
     */
    public static List<String> getYearRange(Date date, int endYear) {
        List<String> years = new LinkedList<>();
        if (date != null) {
            for (int year = date.getYear() + 1900; year <= endYear; ++year) {
                years.add("" + year);
            }
        }

        return years;
    }

    /**
     * date must not be null, because its year is read here before getYearRange's null check. A
     * start date in a future year yields an empty result.
     */
    public static List<List<WeekDateBean>> buildWeekLists(Date date) {
        int currentYear = (new Date()).getYear() + 1900;
        int startYear = date.getYear() + 1900;
        List<String> years = getYearRange(date, currentYear);
        List<List<WeekDateBean>> result = new LinkedList<>();
        new LinkedList<>();
        int startWeek = WeekUtils.getWeekOfYear(date);
        byte firstWeek = 1;
        int startYearLastWeek = WeekUtils.getLastWeekOfYear(startYear);
        int currentWeek = WeekUtils.getWeekOfYear(new Date());
        if (years != null) {
            int index;
            LinkedList<WeekDateBean> weeks;
            // One year means the start and now share a year, so the weeks run from the start week
            // to the current week.
            if (years.size() == 1) {
                weeks = new LinkedList<>();
                addWeekBeans(weeks, currentYear, startWeek, currentWeek);
                result.add(weeks);
            } else {
                // Example: a start in week 40 of 2022 with now in week 5 of 2024 gives 2022 weeks
                // 40 to the last week, all of 2023, and 2024 weeks 1 to 5.
                for(index = 0; index < years.size(); ++index) {
                    weeks = new LinkedList<>();
                    int year = Integer.valueOf(years.get(index));
                    if (year == startYear) {
                        addWeekBeans(weeks, year, startWeek, startYearLastWeek);
                    } else if (year == currentYear) {
                        addWeekBeans(weeks, year, firstWeek, currentWeek);
                    } else {
                        addWeekBeans(weeks, year, firstWeek, WeekUtils.getLastWeekOfYear(year));
                    }

                    result.add(weeks);
                }
            }
        }

        return result;
    }

    /**
     * Covers week through lastWeek inclusive. A week whose start date falls in another year is
     * skipped, so a week spanning New Year appears only under the year it starts in.
     */
    public static void addWeekBeans(List<WeekDateBean> list, int year, int week, int lastWeek) {
        for(; week <= lastWeek; ++week) {
            WeekDateBean bean = new WeekDateBean();
            Date weekStart = WeekUtils.getWeekStartOfWeekNumber(year, week);
            Date weekEnd = WeekUtils.getWeekEndOfWeekNumber(year, week);
            if (weekStart.getYear() + 1900 == year) {
                // Produces labels like 第3周(1.15~1.21), built from the month and day of the week's
                // start and end; Date months are 0-based, hence the +1.
                bean.dateString = String.format("第%d周(%d.%d~%d.%d)", week, weekStart.getMonth() + 1, weekStart.getDate(), weekEnd.getMonth() + 1, weekEnd.getDate());
                bean.startDateFormatString = DateUtils.formatDate(weekStart);
                bean.endDateFormatString = DateUtils.formatDate(weekEnd);
                list.add(bean);
            }
        }

    }
}
