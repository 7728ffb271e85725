/*
 * Turns epoch milliseconds into text in many fixed patterns, parses text back into Date objects or
 * milliseconds, splits durations into days, hours, minutes and seconds, and builds date ranges for
 * the current week and month. Every helper that formats or parses builds its own SimpleDateFormat,
 * which uses the default locale and time zone. Most formatters that take a time first move the
 * shared static calendar to that time, so the field holds the last formatted time afterwards.
 * Parsers report failure in different ways, depending on the method: 0, Long.MIN_VALUE, the
 * current Date or an empty string.
 */
package com.minovik.lib_common.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.regex.Pattern;

public class DateUtils {
    /**
     * Private, so the class is used only through its static members.
     */
    private DateUtils() {
    }

    /**
     * Created once, when the class loads. Formatters that take a time move it to that time. The
     * getCurrent and formatCurrent methods read a new calendar, so they report the present time.
     */
    public static Calendar calendar = Calendar.getInstance();

    public static String formatMonthDay(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd");
        // The time reaches the formatter through the shared calendar, which keeps this value until
        // the next formatter call moves it.
        calendar.setTimeInMillis(time);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String formatYearMonthCn(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
        calendar.setTimeInMillis(time);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String formatDateTime(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        calendar.setTimeInMillis(time);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String formatMonthDaySlash(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd");
        calendar.setTimeInMillis(time);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String formatMonthDayTime(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm");
        calendar.setTimeInMillis(time);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String formatSlashDateTimeSeconds(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        calendar.setTimeInMillis(time);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String formatSlashDateTime(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        calendar.setTimeInMillis(time);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * 转换毫秒为天数
     */
    public static int secondsToDays(long milisecondstime) {
        // Truncates to whole seconds, then to whole hours and then whole days: 90,000,000 ms gives
        // 90,000 s, then 25 h, and so 1 day.
        int secondstime = (int) (milisecondstime / 1000);
        StringBuilder timeBuffer = new StringBuilder();
        Formatter formatter = new Formatter(timeBuffer, Locale.getDefault());
        int seconds = secondstime % 60;
        int minutes = (int) (secondstime / 60) % 60;
        int hours = (int) (secondstime / 3600);
        int days = (int) (hours / 24);
        return days;
    }

    /**
     * 转换毫秒为天数
     */
    public static int millisToDays(long milisecondstime) {
        // The divisor 86,400,000 fits in an int. Division truncates toward zero, so 172,800,000
        // gives 2, 172,799,999 gives 1, and negative spans also round toward zero.
        int days = (int) (milisecondstime / (1000 * 24 * 60 * 60)); // 相差的天数
        return days;
    }

    /**
     * 转换毫秒为时间差的小时
     */
    public static int toTotalHours(long milisecondstime) {
        long secondstime = milisecondstime / 1000;
        // The cast binds to secondstime before the division. 7,200,000 ms gives 7,200 s and so 2
        // hours, with no wrap at 24 as getHourOfDay has.
        int hours = (int) secondstime / 3600;
        return hours;
    }

    /**
     * 转换毫秒为时间差中不足一天的小时数
     */
    public static int getHourOfDay(long milisecond) {
        long secondstime = milisecond / 1000;
        StringBuilder timeBuffer = new StringBuilder();
        Formatter formatter = new Formatter(timeBuffer, Locale.getDefault());
        int seconds = (int) secondstime % 60;
        int minutes = (int) (secondstime / 60) % 60;
        // Whole hours modulo 24, which leaves what is over full days: 93,600,000 ms is 93,600 s,
        // or 26 hours, so the result is 2.
        int hours = (int) secondstime / 3600 % 24;
        int days = (int) (hours / 24);

        return hours;
    }

    /**
     * 转换毫秒为时间差的分钟
     */
    public static int getMinuteOfHour(long milisecond) {
        long secondstime = milisecond / 1000;
        // Whole minutes modulo 60: 3,723,000 ms is 3,723 s, or 62 minutes, so the result is 2.
        int minutes = (int) (secondstime / 60) % 60;
        return minutes;
    }

    /**
     * 转换毫秒为时间差的秒
     */
    public static int getSecondOfMinute(long milisecond) {
        long secondstime = milisecond / 1000;
        // Milliseconds are dropped first, then the seconds are taken modulo 60: 3,723 s gives 3.
        int seconds = (int) secondstime % 60;
        return seconds;
    }

    public static String getChineseWeekday(long stampTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(stampTime);
        String mWay;
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the default branch covers
        // Saturday. Every label ends with a space.
        switch (calendar.get(calendar.DAY_OF_WEEK)) {
            case 1:
                mWay = "星期日 ";
                break;
            case 2:
                mWay = "星期一 ";
                break;
            case 3:
                mWay = "星期二 ";
                break;
            case 4:
                mWay = "星期三 ";
                break;
            case 5:
                mWay = "星期四 ";
                break;
            case 6:
                mWay = "星期五 ";
                break;
            default:
                mWay = "星期六 ";
                break;
        }
        return mWay;
    }

    public static String formatMinutesSeconds(long mills) {
        // totalSeconds holds whole minutes, mills divided by 60,000. The rest of the minute
        // becomes seconds and is rounded: 125,400 ms gives 2 minutes and 5.4 s, rounded to 5, so
        // the result is "02:05".
        long totalSeconds = mills / 60000;
        float f = (mills % 60000) / 1000.0f;
        long seconds = Math.round(f);
        String str = "";
        // Pads to two digits below 10; minute counts of 100 or more print in full.
        if (totalSeconds < 10) {
            str += "0" + totalSeconds + ":";
        } else {
            str += totalSeconds + ":";
        }
        if (seconds < 10) {
            str += "0" + seconds;
        } else {
            str += seconds;
        }
        return str;
    }

    public static String formatDate(Date dataTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(dataTime);
    }

    public static int getDaysInCurrentMonth() {
        Calendar a = Calendar.getInstance();
        // With the day set to 1, rolling DATE back by one wraps to the last day of the same month
        // without changing the month. The day read back is therefore the month's length, for
        // example 29 for a leap-year February.
        a.set(a.DATE, 1);
        a.roll(a.DATE, -1);
        int maxDate = a.get(a.DATE);
        return maxDate;
    }

    public static String formatCurrentDateCn() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        return simpleDateFormat.format(Calendar.getInstance().getTime());
    }

    public static String formatCurrentYearMonth() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        return simpleDateFormat.format(Calendar.getInstance().getTime());
    }

    public static String formatDurationCn(long mills) {
        StringBuilder timeBuffer = new StringBuilder();
        Formatter formatter = new Formatter(timeBuffer, Locale.getDefault());
        // The argument is counted as seconds, not divided by 1000. For 90,061: seconds are 1,
        // minutes are 1,501 mod 60 = 1, hours are 25 and days are 1, so the result is
        // "01天01小时01分钟". Seconds never appear in the output.
        int seconds = (int) mills % 60;
        int minutes = (int) (mills / 60) % 60;
        int hours = (int) mills / 3600;
        int days = hours / 24;
        timeBuffer.setLength(0);
        if (days > 0) {
            return formatter.format("%02d天%02d小时%02d分钟", days, hours % 24, minutes).toString();
        }
        if (hours > 0) {
            return formatter.format("%02d小时%02d分钟", hours, minutes).toString();
        }
        if (minutes > 0) {
            return formatter.format("%02d分钟", minutes).toString();
        }
        // Anything under one minute, including 0, gives "00分钟".
        return formatter.format("%02d分钟", 0).toString();
    }

    public static String formatDateTimeCnMinute(long dateTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        calendar.setTimeInMillis(dateTime);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String formatCompactDateTime(long date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        calendar.setTimeInMillis(date);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static int getCurrentHour() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour;
    }

    public static boolean isNumeric(String str) {
        // matches() needs the whole string to be ASCII digits. The * lets an empty string match,
        // so "" returns true.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * Two-digit hour and minute of the present time, followed by a space.
     */
    public static String formatCurrentTime(){
        Calendar now = Calendar.getInstance();
        int hour=now.get(Calendar.HOUR_OF_DAY);
        int min=now.get(Calendar.MINUTE);
        StringBuilder sb = new StringBuilder();
        if (hour < 10){
            sb.append("0");
        }
        sb.append(hour).append(":");
        if (min < 10){
            sb.append("0");
        }
        sb.append(min).append(" ");
        return sb.toString();
    }

    public static String getCurrentChineseWeekday() {
        String mWay;
        // Same mapping as getChineseWeekday, for the present day.
        switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            case 1:
                mWay = "星期日 ";
                break;
            case 2:
                mWay = "星期一 ";
                break;
            case 3:
                mWay = "星期二 ";
                break;
            case 4:
                mWay = "星期三 ";
                break;
            case 5:
                mWay = "星期四 ";
                break;
            case 6:
                mWay = "星期五 ";
                break;
            default:
                mWay = "星期六 ";
                break;
        }
        return mWay;
    }

    public static int getCurrentYear() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        return year;
    }

    public static String formatMonth(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM");
        calendar.setTimeInMillis(time);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Formats the instant's minute and second in the default time zone. Where that zone's offset
     * is whole hours, a duration under an hour such as 65,000 ms prints as "01:05".
     */
    public static String formatMinuteSecond(long timeMills) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        calendar.setTimeInMillis(timeMills);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * The argument named language is used as epoch milliseconds, like the time argument of the
     * other formatters.
     */
    public static String formatDateIso(long language) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        calendar.setTimeInMillis(language);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String formatDateCn(long language) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        calendar.setTimeInMillis(language);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String formatDateTimeCn(long language) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        calendar.setTimeInMillis(language);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String formatDotDateTime(long language) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        calendar.setTimeInMillis(language);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String formatDotDateTimeSeconds(long language) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        calendar.setTimeInMillis(language);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String formatDashDateTime(long language) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        calendar.setTimeInMillis(language);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String formatDotDate(long language) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        calendar.setTimeInMillis(language);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String formatYear(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        calendar.setTimeInMillis(time);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String formatDayHourCn(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd日HH点");
        calendar.setTimeInMillis(time);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String formatTime(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        calendar.setTimeInMillis(time);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String formatTimeSeconds(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        calendar.setTimeInMillis(time);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String formatMonthDayCn(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");
        calendar.setTimeInMillis(time);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String formatDayOfMonth(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");
        calendar.setTimeInMillis(time);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String formatMonthDayTimeSeconds(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
        calendar.setTimeInMillis(time);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String formatMonthDayDot(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM.dd");
        calendar.setTimeInMillis(time);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String formatDateOrDefault(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Zero and negative times give the fixed text "1900-01-01" without formatting. Positive
        // times are formatted from a new Date, which leaves the shared calendar untouched.
        return time > 0 ? simpleDateFormat.format(new Date(time)) : "1900-01-01";
    }

    public static Date parseMonthDay(String slashDate) {
        DateFormat formatter = new SimpleDateFormat("MM/dd");
        try {
            // The pattern has no year, so a parsed value falls in 1970. On a parse failure the
            // stack trace is printed and the current time is returned instead.
            return formatter.parse(slashDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Date();
    }

    public static String formatDateTimeMillisOrDefault(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        return time > 0 ? simpleDateFormat.format(new Date(time)) : "1900-01-01 00:00:00";
    }

    public static int getCurrentMinute() {
        int minute = calendar.get(Calendar.MINUTE);
        return minute;
    }

    /**
     * parse the yyyy/MMdd HH:mm:ss format to long
     *
     * @param dateTime String
     * @return long
     */
    public static long parseSlashDateTime(String dateTime){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MMdd HH:mm:ss");
        Date date = null;
        try {
            date = formatter.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A failed parse leaves date null, and the method then returns 0, which is the same value
        // as the epoch itself.
        if (date == null) {
            return 0;
        }
        return date.getTime();
    }
    public static String formatDashDateAsSlash(String is){
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            // DateFormat.parse(String) reads from the start and ignores any text after the match,
            // so input such as "yyyy-MM-dd HH:mm" also parses. The day is printed again as MM/dd,
            // and a failed parse gives "".
            date = formatter.parse(is);
            return new SimpleDateFormat("MM/dd").format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String formatMonthDayTimeDash(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        calendar.setTimeInMillis(time);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String getCurrentYearString(){
        Calendar calendar = Calendar.getInstance();
        return String.valueOf(calendar.get(Calendar.YEAR));
    }

    public static Date parseDateFlexible(String date) {
        try {
            // Any "-" selects the dash pattern. That helper catches its own parse error and
            // returns the current time, so only the slash branch reaches the catch below, which
            // also falls back to the current time.
            if (date.contains("-")) {
                return parseDashDateTimeMinute(date);
            } else {
                return new SimpleDateFormat("yyyy/MM/dd HH:mm").parse(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Date();
    }

    public static long parseDateTimeMillis(String dateTime){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        Date date = null;
        try {
            date = formatter.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Unlike parseDateTime, failure here returns 0, not Long.MIN_VALUE.
        if (date == null) {
            return 0;
        }
        return date.getTime();
    }
    private static Date parseDashDateTimeMinute(String formated) {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            return formatter.parse(formated);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Date();
    }

    public static long parseTimestamp(String jsonDate) {
        try {
            // Checked in this order: text containing "Date" is read as a millisecond count, then
            // text with a "T", then any other non-empty text as "yyyy-MM-dd HH:mm:ss". Empty text
            // falls through to Long.MIN_VALUE.
            if (jsonDate.contains("Date")) {
                // Takes the 13 characters at indexes 6 to 18, so the text must hold a 13-digit
                // millisecond count starting at index 6. A shorter string or non-digits throw, and
                // the exception is caught and returned as Long.MIN_VALUE.
                String temp = jsonDate.substring(6, 19);
                return Long.valueOf(temp);
            } else if (jsonDate.contains("T")) {
                // Turning the T into a space makes the text fit parseDateTime's pattern. The parse
                // ignores any fraction or zone that follows the seconds.
                String temp = jsonDate.replace('T', ' ');
                return parseDateTime(temp.toString());
            } else if (!TextUtils.isEmpty(jsonDate)) {
                return parseDateTime(jsonDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Long.MIN_VALUE;
        }
        return Long.MIN_VALUE;
    }

    public static long parseBracketedMillis(String bracketed) {
        int start = bracketed.indexOf("(");
        int end = bracketed.indexOf(")");
        // start > 0 requires a "(" somewhere after the first character; a missing bracket gives -1
        // and so Long.MIN_VALUE. "x(1500)" gives 1500. Digits that don't form a long throw
        // NumberFormatException to the caller.
        if (start > 0 && end > 0) {
            return new Long(bracketed.substring(start + 1, end));
        }
        return Long.MIN_VALUE;
    }

    public static String formatDurationClock(long mills) {
        // The span is read as milliseconds and split into minutes, seconds and whole hours, with
        // no 24-hour wrap. 3,725,000 gives "01:02:05", 65,000 gives "01:05" and 5,000 gives
        // "00:05".
        int seconds = (int) (mills / 1000);
        StringBuilder timeBuffer = new StringBuilder();
        Formatter formatter = new Formatter(timeBuffer, Locale.getDefault());
        int secondsPart = (int) seconds % 60;
        int minutes = (int) (mills / 1000 / 60) % 60;
        int hours = (int) (seconds / 3600);
        timeBuffer.setLength(0);
        if (hours > 0) {
            return formatter.format("%02d:%02d:%02d", hours, minutes, secondsPart).toString();
        }
        if (minutes > 0) {
            return formatter.format("%02d:%02d", minutes, secondsPart).toString();
        }
        return formatter.format("%02d:%02d", 0, secondsPart).toString();
    }

    public static String[] getCurrentMonthRange() {
        return getMonthRange(Calendar.getInstance());
    }

    public static String[] getCurrentWeekRange() {
        String[] ranges = new String[4];
        Calendar mondayCal = Calendar.getInstance();
        // Moves to this week's Monday. Sunday goes back 6 days; any other day goes back
        // DAY_OF_WEEK minus 2, so Wednesday (4) goes back 2. Adding 6 later reaches the Sunday
        // that ends the week.
        mondayCal.add(Calendar.DAY_OF_WEEK, mondayCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? -6 : Calendar.MONDAY - mondayCal.get(Calendar.DAY_OF_WEEK));
        String monday = new SimpleDateFormat("yyyy-MM-dd").format(mondayCal.getTime());
        String monday2 = new SimpleDateFormat("MM.dd").format(mondayCal.getTime());
        // Slots 0 and 1 hold Monday and Sunday as yyyy-MM-dd, and slots 2 and 3 hold the same days
        // as MM.dd, the same layout as getMonthRange.
        ranges[0] = monday;
        ranges[2] = monday2;
        mondayCal.add(Calendar.DAY_OF_WEEK, 6);
        String sunday = new SimpleDateFormat("yyyy-MM-dd").format(mondayCal.getTime());
        String sunday2 = new SimpleDateFormat("MM.dd").format(mondayCal.getTime());
        ranges[1] = sunday;
        ranges[3] = sunday2;
        return ranges;
    }

    public static String formatDurationCnWithSeconds(long mills) {
        int seconds = (int) (mills / 1000);
        StringBuilder timeBuffer = new StringBuilder();
        Formatter formatter = new Formatter(timeBuffer, Locale.getDefault());
        int secondsPart = (int) seconds % 60;
        int minutes = (int) (mills / 1000 / 60) % 60;
        int hours = (int) (seconds / 3600);
        int days = hours / 24;
        timeBuffer.setLength(0);
        // 90,061,000 ms is 90,061 s, which is 1 day, 25 hours, 1 minute and 1 second, printed as
        // "01天01小时01分01秒". Under a minute only the seconds vary, as in "00分05秒".
        if (days > 0) {
            return formatter.format("%02d天%02d小时%02d分%02d秒", days, hours % 24, minutes, secondsPart).toString();
        }
        if (hours > 0) {
            return formatter.format("%02d小时%02d分%02d秒", hours, minutes,secondsPart).toString();
        }
        if (minutes > 0) {
            return formatter.format("%02d分%02d秒", minutes, secondsPart).toString();
        }
        return formatter.format("%02d分%02d秒", 0, secondsPart).toString();
    }

    public static String formatMonthDayDotTimeSeconds(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM.dd HH:mm:ss");
        calendar.setTimeInMillis(time);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static long parseDateTime(String dateTime){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = formatter.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Failure returns Long.MIN_VALUE, so callers can tell it apart from the epoch's 0.
        // parseTimestamp passes this value through unchanged.
        if (date == null) {
            return Long.MIN_VALUE;
        }
        return date.getTime();
    }

    public static long addDays(long mill,int days){
        try{
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mill);
            // Calendar.add carries over month and year ends, and a negative count moves back.
            // Adding 1 day to the last day of a month lands on the first day of the next month.
            calendar.add(Calendar.DATE,days);
            return calendar.getTimeInMillis();
        }catch (Exception e){
            return 0l;
        }
    }

    /**
     * Long.parseLong accepts a leading + or -, rejects spaces and empty text, and throws
     * NumberFormatException on null, so null returns false.
     */
    public static boolean isLong(String str){
        try {
            Long.parseLong(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String[] getCurrentDayWeekMonth(){
        String[] str = new String[3];
        Calendar calendar = Calendar.getInstance();
        str[0] = String.valueOf(calendar.get(Calendar.DAY_OF_YEAR));
        str[1] = String.valueOf(calendar.get(Calendar.WEEK_OF_YEAR));
        // MONTH counts from 0, hence the +1. WEEK_OF_YEAR follows the default locale's first day
        // of the week and its minimal days in the first week.
        str[2] = String.valueOf(calendar.get(Calendar.MONTH)+1);
        return str;
    }

    public static int daysBetween(long startDate, long endDate) {
        if (startDate >= endDate) {
            return 0;
        }
        try{
            // Counts whole days, truncated, so 1.5 days gives 1. A positive span shorter than a
            // day counts as 1, and a start that is not before the end gives 0.
            int days = (int) ((endDate - startDate) / (1000 * 60 * 60 * 24));
            return days == 0 ? 1 : days;
        }catch (Exception e){
            return 0;
        }
    }

    public static int getDaysInMonth(int year, int month) {
        Calendar a = Calendar.getInstance();

        a.set(a.YEAR, year);
        // month is 1-based, so 1 means January. Because the day is set to 1 before the roll, the
        // roll wraps to that month's last day.
        a.set(a.MONTH, month - 1);
        a.set(a.DATE, 1);
        a.roll(a.DATE, -1);

        int maxDate = a.get(a.DATE);

        return maxDate;
    }

    public static long diffDateTimeMillis(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long diff = 0;
        try {
            Date date1 = format.parse(start);
            Date date2 = format.parse(end);
            // If either string fails to parse, the difference stays 0. An end before the start
            // gives a negative value.
            diff = date2.getTime() - date1.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return diff;
    }

    public static String[] getMonthRange(Calendar cal) {
        String[] ranges = new String[4];
        cal.add(Calendar.MONTH, 0);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        String monthFirst = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
        String monthFirst2 = new SimpleDateFormat("MM.dd").format(cal.getTime());
        ranges[0] = monthFirst;
        ranges[2] = monthFirst2;
        // getActualMaximum gives the length of this month. The passed calendar is changed and ends
        // on the last day; getCurrentMonthRange passes in a fresh instance, so no shared calendar
        // is changed.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        String monthLast = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
        String monthLast2 = new SimpleDateFormat("MM.dd").format(cal.getTime());
        ranges[1] = monthLast;
        ranges[3] = monthLast2;
        return ranges;
    }

    /**
     * Returns today's date in two forms: index 0 as yyyy-MM-dd and index 1 as MM.dd.
     */
    public static String[] getTodayDates() {
        String[] ranges = new String[2];
        Calendar calendar = Calendar.getInstance();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
        String today2 = new SimpleDateFormat("MM.dd").format(calendar.getTime());
        ranges[0] = today;
        ranges[1] = today2;
        return ranges;
    }
}
