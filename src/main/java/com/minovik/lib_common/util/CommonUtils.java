/*
 * Static helpers shared across the app cover dp/px/sp conversion, BigDecimal arithmetic and
 * decimal-string formatting, string masking, regex checks, countdown text, URL encoding and query
 * editing, app and device info, and intents for browsers, dialing, PDFs and APK installs. They
 * also read user, token and registration data stored through Hawk. Most methods stand alone. The
 * decimal formatters share one path: a "#.0000" DecimalFormat, then indexOfSubstring finds the dot
 * so a fixed number of digits can be cut. getCacheKey builds on getCurrentUser, and
 * openUrlInBrowserApp walks the set built by getBrowserPackages. The one mutable state in use is
 * the screenSize array, which getScreenSize fills lazily.
 */
package com.minovik.lib_common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;

import com.minovik.lib_common.bean.UserBean;
import com.google.gson.Gson;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every member except findDexEntries is static, so most calls go through the class name without
 * creating an instance.
 */
public class CommonUtils {

    private static String cachedText;

    /**
     * Multiplies by the display density and adds 0.5 before the int cast, which rounds to nearest
     * for positive values: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dpToPx(Context context,float dpValue){
        int px = (int) (dpValue * ((float) context.getResources().getDisplayMetrics().density) + 0.5f);
        return  px;
    }

    /**
     * Inverse of dpToPx with the same +0.5 rounding: 28px at density 2.75 gives 10.18, plus 0.5
     * truncates to 10.
     */
    public static int pxToDp(Context context,float pxValue){
        float scale = context.getResources().getDisplayMetrics().density;
        return  (int) (((float) pxValue)/scale+0.5f);
    }

    /**
     * 相加
     */
    public static double addPrecise(double v1, double v2) {
        // Going through Double.toString makes each BigDecimal hold the short decimal text of the
        // double, not its exact binary value, so 0.1 + 0.2 returns 0.3 instead of
        // 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * Tries the packages from getBrowserPackages in their set order, naming each one explicitly so
     * no chooser appears. An empty set returns false. A package whose activity does not resolve
     * ends the search with false. A startActivity exception moves on to the next package.
     */
    public static boolean openUrlInBrowserApp(Context context, String url) {
        Set<String> otherBrowserPackages = getBrowserPackages(context);
        if (otherBrowserPackages.isEmpty()) {
            return false;
        } else {
            for (String packageName : otherBrowserPackages) {
                Intent webIntent = new Intent();
                // FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-Activity context such
                // as the application context.
                webIntent.setData(Uri.parse(url))
                        .setAction(Intent.ACTION_VIEW)
                        .setPackage(packageName)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ResolveInfo resolveInfoApp = context.getPackageManager().resolveActivity(webIntent, 0);
                if (resolveInfoApp != null) {
                    try {
                        context.startActivity(webIntent);
                        return true;
                    } catch (Exception ignored) {}
                } else {
                    return false;
                }
            }
            return false;
        }
    }

    /**
     * Filled on the first getScreenSize call and handed back as the same array on every later
     * call, whatever context is passed, so all callers share one instance.
     */
    private static int[] screenSize;

    /**
     * Index 0 holds the width and index 1 the height of the default display in pixels. From API 13
     * Display.getSize fills a Point; older levels use the deprecated getWidth and getHeight.
     */
    public static int[] getScreenSize(Context context) {
        if (screenSize != null) return screenSize;
        screenSize = new int[2];
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        if (isSdkAtLeast13()) {
            Point point = new Point();
            display.getSize(point);
            screenSize[0] = point.x;
            screenSize[1] = point.y;
        } else {
            //noinspection deprecation
            screenSize[0] = display.getWidth();
            //noinspection deprecation
            screenSize[1] = display.getHeight();
        }
        return screenSize;
    }

    /**
     * Takes everything after the last '/'. With no '/' lastIndexOf gives -1, so +1 yields 0 and
     * the whole string comes back: "a/b.txt" gives "b.txt", and "b.txt" stays "b.txt".
     */
    public static String getFileName(String filepath) {
        return filepath.substring(filepath.lastIndexOf("/") + 1);
    }

    /**
     * Null, empty or non-numeric text all fall into the catch and give -1, the same value a parsed
     * "-1" returns.
     */
    public static int parseIntOrDefault(String s) {
        int num ;
        try {
            num = Integer.valueOf(s);
        }catch (Exception e){
            num = -1;
        }
        return num;
    }

    /**
     * Keeps only the last three characters behind ten fixed asterisks, whatever the original
     * length: "1234567" becomes "**********567". Null, empty or shorter input comes back
     * unchanged.
     */
    public static String maskTail(String str) {
        String ss = str;
        if(!TextUtils.isEmpty(str)&&str.length()>=3){
            ss = "**********"+str.substring(str.length()-3);
        }
        return ss ;
    }

    public static String maskMiddle(String str){
        String ss = str;
        // Only strings longer than six characters are masked. The first two and last two
        // characters stay around fourteen asterisks, so "abcdefg" gives "ab**************fg".
        if(!TextUtils.isEmpty(str)&&str.length()>6){
            ss = str.substring(0, 2).intern()+"**************"+str.substring(str.length()-2, str.length()).intern() ;
        }
        return ss ;
    }

    /**
     * Length above 2 keeps the first and last character around one '*' ("abc" becomes "a*c").
     * Length 2 keeps the first character and appends '*'. Length 1 is returned unchanged, and null
     * or empty input gives "" rather than null.
     */
    public static String maskEdges(String str){
        if(!TextUtils.isEmpty(str)){
            try {
                if(str.length()>2){
                    str = str.substring(0, 1).intern()+"*"+str.substring(str.length()-1, str.length()).intern() ;
                }else if(str.length()==2){
                    str = str.substring(0, 1).intern()+"*" ;
                }
            } catch (StringIndexOutOfBoundsException e) {
            }
            return str ;
        }
        return "" ;
    }

    /**
     * 首尾之间用 starCount 个星号遮盖（至少一个）
     */
    public static String maskEdgesWithStars(String str, int starCount){
        if(!TextUtils.isEmpty(str)){
            String stars = "*";
            try {
                // Grows the single starting '*' up to starCount stars: starCount 3 runs i = 2 and
                // 3, giving "***", while starCount 0 or 1 leaves one '*'.
                for (int i = 2; i <= starCount; i++) {
                    stars = stars + "*";
                }
                if(str.length()>2){
                    str = str.substring(0, 1).intern()+stars+str.substring(str.length()-1, str.length()).intern() ;
                }else if(str.length()==2){
                    str = str.substring(0, 1).intern()+stars ;
                }
            } catch (StringIndexOutOfBoundsException e) {
            }
            return str ;
        }
        return "" ;
    }

    /**
     * Needs at least seven characters so the kept first three and last four do not overlap:
     * "12345678901" becomes "123****8901".
     */
    public static String maskPhone(String phone){
        String ss = phone;
        if(!TextUtils.isEmpty(phone)&&phone.length()>=7){
            ss = phone.substring(0, 3)+"****"+phone.substring(phone.length()-4);
        }
        return ss ;
    }


    public static boolean isChineseOnly(String msg){//是不是只有汉字
        // The class U+4E00 to U+9FA5 covers the basic CJK unified ideographs. Because '*' also
        // matches nothing, an empty string returns true, and msg must not be null.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]*");
        Matcher m = p.matcher(msg);
        return m.matches();
    }

    public static boolean isChinaMobileNumber(String mobileNumbers) {
        if (TextUtils.isEmpty(mobileNumbers)) {
            return false;
        }
        // matches() needs the whole string: one of the three-character prefixes listed in the
        // groups, followed by exactly eight digits, eleven characters in all.
        Pattern pattern = Pattern.compile("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$");
        Matcher m = pattern.matcher(mobileNumbers);
        return m.matches();
    }

    /**
     * 在外部存储根目录下创建目录（失败时创建文件），返回其绝对路径
     */
    public static String createExternalPath(String name) throws IOException {
        // mkdirs returns false both on failure and when the directory already exists. In that case
        // createNewFile is tried, which creates nothing if the path is already taken. The absolute
        // path is returned either way, and an IOException reaches the caller.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        if (!file.mkdirs()) {
            file.createNewFile();
        }
        return file.getAbsolutePath();
    }

    public static boolean isDigitsOnly(String str) {//是不是只有数字
        // As with the other "[...]*" checks, empty input matches and returns true, and null input
        // is not accepted by Matcher.
        Pattern p = Pattern.compile("[0-9]*");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    public static boolean isLettersOnly(String str) {//是不是只有字母
        Pattern p = Pattern.compile("[a-zA-Z]*");
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Accepts only ASCII letters and digits, checked over the whole string; the empty string
     * passes.
     */
    public static boolean isAlphanumeric(String str) {
        Pattern p = Pattern.compile("[a-zA-Z0-9]*");
        return Pattern.matches("[a-zA-Z0-9]*", str);
    }

    public static boolean containsLetterAndDigit(String msg) {
        // Because matches() covers the whole string, the first branch needs a letter first and a
        // digit last, and the second needs a digit somewhere followed by a letter last. "abc123"
        // and "123abc" pass, while "1a2" fails because it both starts and ends with a digit.
        Pattern p = Pattern.compile("^[a-zA-Z].*[0-9]|.*[0-9].*[a-zA-Z]");
        Matcher m = p.matcher(msg);
        return m.matches();
    }

    /**
     * String.valueOf(Object) turns null into the text "null", so a null argument returns that
     * four-letter string rather than null.
     */
    public static String toStringSafe(Object string) {//不会报空指针
        try {
            return String.valueOf(string);
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Shows one toast for the first rule that fails and returns false; the text for empty input
     * depends on isConfirm. Non-empty input needs 6 to 16 characters, must pass
     * containsLetterAndDigit, and must not be all digits: "abc123" passes, "123456" fails.
     */
    public static boolean validatePassword(String pwd, boolean isConfirm) {
        if (TextUtils.isEmpty(pwd)) {
            if (isConfirm) ToastUtils.showToast("请再次输入新密码!");
            else ToastUtils.showToast("请输入新密码!");
            return false;
        }
        if (pwd.length() < 6 || pwd.length() > 16 || !containsLetterAndDigit(pwd) || isDigitsOnly(pwd)) {
            ToastUtils.showToast("请输入6-16位字母加数字组合的密码!");
            return false;
        }
        return true;
    }


    /**
     * Looks up the platform dimen named status_bar_height by name and returns its size in pixels.
     */
    public static int getStatusBarHeight(Context context) {
        //获取状态栏高度的资源id
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    /**
     * Returns the versionCode as text, or "" when the package lookup throws NameNotFoundException.
     */
    public static String getVersionCode(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        String versionCode = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Any failure leaves versionName null, so this returns null where getVersionCode returns "".
     */
    public static String getVersionName(Context context) {
        String versionName = null;
        // 包管理操作管理类
        PackageManager pm = context.getPackageManager();
        try {
            // 获取包信息
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
        }
        return versionName;
    }

    /**
     * Each isSdkAtLeastN compares Build.VERSION.SDK_INT with the literal level N; getScreenSize
     * relies on isSdkAtLeast13.
     */
    public static boolean isSdkAtLeast23() {
        return Build.VERSION.SDK_INT >= 23;
    }

    public static boolean isSdkAtLeast22() {
        return Build.VERSION.SDK_INT >= 22;
    }

    public static boolean isSdkAtLeast21() {
        return Build.VERSION.SDK_INT >= 21;
    }

    public static boolean isSdkAtLeast19() {
        return Build.VERSION.SDK_INT >= 19;
    }

    public static boolean isSdkAtLeast18() {
        return Build.VERSION.SDK_INT >= 18;
    }

    public static boolean isSdkAtLeast17() {
        return Build.VERSION.SDK_INT >= 17;
    }

    public static boolean isSdkAtLeast9() {
        return Build.VERSION.SDK_INT >= 9;
    }

    public static boolean isSdkAtLeast8() {
        return Build.VERSION.SDK_INT >= 8;
    }

    public static boolean isSdkAtLeast14() {
        return Build.VERSION.SDK_INT >= 14;
    }

    public static boolean isSdkAtLeast13() {
        return Build.VERSION.SDK_INT >= 13;
    }

    public static boolean isSdkAtLeast5() {
        return Build.VERSION.SDK_INT >= 5;
    }

    public static boolean isSdkAtLeast16() {
        return Build.VERSION.SDK_INT >= 16;
    }

    /**
     * 判断手机号 正则表达式
     */
    public static boolean isMobileNumber(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return false;
        }
        // A '1' followed by ten digits, eleven characters in all. String.matches needs the whole
        // string, so spaces or a leading '+' fail.
        String regex = "[1]\\d{10}";
        return mobile.matches(regex);
    }

    public static boolean validatePhoneInput(String mMobile) {
        if (TextUtils.isEmpty(mMobile)) {
            ToastUtils.showToast("请输入手机号");
        } else {
            // Spaces are removed before counting, so "123 4567 8901" passes with 11 characters.
            // Only the length is checked here, not digits or prefix.
            if (mMobile.replaceAll(" ", "").length() != 11) {
                ToastUtils.showToast("您输入的手机号有误,请重新输入!");
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 拨号
     */
    public static void dialPhone(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. No
        // FLAG_ACTIVITY_NEW_TASK is set, which the platform needs when starting from a
        // non-Activity context.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }


    /**
     * 用于构建打开pdf的Intent
     *
     * @return 能打开此文件的Intent
     */
    public static Intent buildPdfOpenIntent(Context context, String localUrl) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri data;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(localUrl));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            data = Uri.fromFile(new File(localUrl));
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(data, "application/pdf");

        return intent;
    }

    /**
     * 获取本地支持的所有语言
     */
    public static Locale[] getAvailableLocales() {
        Locale[] locales = Locale.getAvailableLocales();
        return locales;
    }

    /**
     * 判断手机是否安装微信
     *
     * @param context 上下文
     * @return true <br>false
     */
    public static boolean isWeChatInstalled(Context context) {
        // Walks every installed package looking for one fixed package name and stops at the first
        // match.
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 过滤非中文
     */
    public static String keepChineseOnly(String str) throws Exception {
        // Each character outside U+4E00 to U+9FA5 is removed separately, so "ab中c文1" becomes "中文".
        // Input must not be null.
        String regex = "[^\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    public static BigDecimal[] divideAndRemainder2(double d1, double d2) {
        // new BigDecimal(double) keeps the exact binary value of each double, unlike addPrecise.
        // Element 0 is the integer quotient and element 1 the remainder, and a zero d2 throws
        // ArithmeticException.
        BigDecimal b1 = new BigDecimal(d1);
        BigDecimal b2 = new BigDecimal(d2);
        BigDecimal[] values = b1.divideAndRemainder(b2);
        return values;
    }

    /**
     * 获取设备型号
     *
     * @return 设备型号
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 获取移动设备操作系统版本
     *
     * @return 系统版本
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取移动设备品牌
     *
     * @return 品牌
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 保留两位小数
     */
    public static double multiplyScaled(int usedCount, double unitPrice) {
        try {
            BigDecimal unitPriceBD = new BigDecimal(unitPrice);
            BigDecimal usedCountBD = new BigDecimal(usedCount);
            // ROUND_DOWN cuts toward zero instead of rounding: 3 × 1.999 gives 5.997, kept as
            // 5.99. Any exception prints its trace and the method returns 0.
            return unitPriceBD.multiply(usedCountBD).setScale(2,BigDecimal.ROUND_DOWN).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static double subtractPrecise(double v1, double v2) {//精确的相减的方法
        // Uses the same Double.toString route as addPrecise, so 1.0 - 0.9 gives 0.1 rather than
        // 0.09999999999999998.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    public static void navigateToLogin() {
        // Navigates by ARouter path string, so this module needs no compile-time reference to the
        // login activity class.
        ARouter.getInstance().build("/login/LoginActivity").navigation();
    }

    /**
     * Null, empty or unparseable text prints a trace and returns 0, the same value a parsed "0"
     * gives.
     */
    public static double parseDoubleSafe(String string) {
        double db = 0;
        try {
            db = Double.parseDouble(string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return db;
    }

    public static String formatMoney(double price) {//取两位数的钱价格
        // "0.00" always writes two decimals, rounding half-even as DecimalFormat does by default:
        // 1.5 gives "1.50", 0.125 gives "0.12".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String p = decimalFormat.format(price);
        return p;
    }

    public static String formatMoneyFloat(float price) {//取两位数的钱价格
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String p = decimalFormat.format(price);
        return p;
    }

    public static String format3Decimals(double price) {//取三位小数
        // Same as formatMoney but with three decimals; format1Decimal and format1DecimalF below
        // follow the same pattern with one.
        DecimalFormat decimalFormat = new DecimalFormat("0.000");
        String p = decimalFormat.format(price);
        return p;
    }

    public static String format3DecimalsF(float price) {//取三位小数
        DecimalFormat decimalFormat = new DecimalFormat("0.000");
        String p = decimalFormat.format(price);
        return p;
    }

    public static String format1DecimalF(float price) {//取一位小数
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        String p = decimalFormat.format(price);
        return p;
    }

    public static String format1Decimal(double price) {//取一位小数
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        String p = decimalFormat.format(price);
        return p;
    }

    public static Set<String> getBrowserPackages(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setDataAndType(Uri.parse("http://"), null);
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        Set<String> packages = new LinkedHashSet<>();
        if (resolveInfos != null) {
            for (ResolveInfo resolveInfo : resolveInfos) {
                // 排除搜狐新闻客户端
                if ("com.sohu.newsclient".equals(resolveInfo.activityInfo.packageName)) {
                    continue;
                }
                packages.add(resolveInfo.activityInfo.packageName);
            }
        }
        return packages;
    }

    public static boolean isUserInfoCached() {
        // True only when the fixed user-info key exists in Hawk and its value is not null;
        // getCurrentUser applies the same test before it casts.
        return com.orhanobut.hawk.Hawk.contains("com.dianchou.dcpro.utils.Constants_USerInfo_Key")
                && com.orhanobut.hawk.Hawk.get("com.dianchou.dcpro.utils.Constants_USerInfo_Key") != null;
    }

    /**
     * 把整数转换为中文数字读法
     */
    public static String toChineseNumber(int number) {
        // Reads the decimal digits left to right. A nonzero digit adds its word plus the unit for
        // its place, counted from the right; a zero adds only 零. For 305 this gives 三百零五. The 13
        // units cover the at most ten digits of a positive int.
        String[] digits = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] units = {"", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千", "万亿"};
        String result = "";
        char[] chars = String.valueOf(number).toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            int digit = chars[i] - '0';
            result = digit != 0 ? result + digits[digit] + units[length - i - 1] : result + digits[digit];
        }
        return result;
    }

    /**
     * 把毫秒数拆分为补零后的 天、时、分、秒
     */
    public static String[] splitCountdown(long distance) {
        // Peels whole days, hours, minutes and seconds off the millisecond distance and drops
        // leftover milliseconds. 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second, returned
        // as "01", "01", "01", "01".
        long days = distance / 86400000L;
        long rest = distance - 86400000L * days;
        long hours = rest / 3600000L;
        rest = rest - 3600000L * hours;
        long minutes = rest / 60000L;
        long seconds = (rest - 60000L * minutes) / 1000L;
        String[] parts = new String[4];
        // Zero or negative distance returns four "00" entries, so the values computed above are
        // not used.
        if (distance <= 0) {
            parts[0] = "00";
            parts[1] = "00";
            parts[2] = "00";
            parts[3] = "00";
            return parts;
        }
        parts[0] = (days >= 10 ? "" : "0") + days;
        parts[1] = (hours >= 10 ? "" : "0") + hours;
        parts[2] = (minutes >= 10 ? "" : "0") + minutes;
        parts[3] = (seconds >= 10 ? "" : "0") + seconds;
        return parts;
    }

    /**
     * Returns the index of the first '.' in str, or -1 when there is none.
     */
    public static int indexOfDot(String str, char text) {
        int i;
        int len = str.length();//源字符串长度
        for (i = 0; i < len; i++) {
            if (str.charAt(i) == '.') {//循环遍历字符串
                return i;//返回位置
            }
        }
        return -1;
    }

    /**
     * Brute-force search: for each start i where target still fits, the inner loop advances j
     * while characters match, and j reaching target.length() means a hit. "12.3456" with "." gives
     * 2, an empty target gives 0, and no match gives -1.
     */
    public static int indexOfSubstring(String str, String target) {
        for (int i = 0; i <= str.length() - target.length(); i++) {
            int j;
            for (j = 0; j < target.length() && str.charAt(i + j) == target.charAt(j); j++) {
            }
            if (j == target.length()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * "#.0000" drops the integer zero below 1 (0.5 prints ".5000"), so a "0" is put back first.
     * The string is then cut two digits after the dot without further rounding. 3.14159 becomes
     * "3.1416" and then "3.14", while 2.99999 rounds to "3.0000" and becomes "3.00".
     */
    public static String formatFourDecimals(double value) {
        String pattern = "#.0000";//先格式化为四位小数
        DecimalFormat df = new DecimalFormat(pattern);
        String str = df.format(value);//Double to String
        if (".".equals(str.substring(0, 1))) {
            str = "0" + str;
        }
        return str.substring(0, indexOfSubstring(str, ".") + 3);//截取到两位小数
    }

    /**
     * Parses the text and follows the same steps as formatFourDecimals. Null or unparseable text
     * returns "0.0" with one decimal.
     */
    public static String formatTwoDecimals(String text) {
        try {
            String value = new DecimalFormat("#.0000").format(Double.parseDouble(text));
            if (".".equals(value.substring(0, 1))) {
                value = "0" + value;
            }
            return value.substring(0, indexOfSubstring(value, ".") + 2 + 1);//截取到两位小数
        } catch (Exception e) {
            e.printStackTrace();
            return "0.0";
        }
    }

    /**
     * scale is the count of digits kept after the dot, cut from the four-decimal string. Scale 0
     * keeps the dot, so 7.25 gives "7.". A scale above 4 runs past the end of the string, lands in
     * the catch and returns "0.00", as does a null dVal.
     */
    public static String formatDecimal(Double dVal, int scale) {
        try {
            DecimalFormat decimalFormat = new DecimalFormat("#.0000");
            String value = decimalFormat.format(dVal);//Double to String
            if (".".equals(value.substring(0, 1))) {
                value = "0" + value;
            }
            return value.substring(0, indexOfSubstring(value, ".") + scale + 1);//截取到 scale 位小数
        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * Parse failures, including null text, also return "0.00".
     */
    public static String formatDecimal(String text, int scale) {
        try {
            return formatDecimal(Double.valueOf(text), scale);
        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * Empty text returns "0.00". value is replaced only after every step succeeds, so unparseable
     * text or a scale above 4 returns the original text unchanged.
     */
    public static String truncateDecimal(String text, int scale) {
        String value = text;
        try {
            if (TextUtils.isEmpty(value)) return "0.00";
            Double dVal = Double.valueOf(value);
            DecimalFormat decimalFormat = new DecimalFormat("#.0000");
            String formatted = decimalFormat.format(dVal);//Double to String
            if (".".equals(formatted.substring(0, 1))) {
                formatted = "0" + formatted;
            }
            value = formatted.substring(0, indexOfSubstring(formatted, ".") + scale + 1);//截取到 scale 位小数
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * URLEncoder uses form encoding, so spaces become '+'. UTF-8 is a charset every Java platform
     * supports, so the catch exists only for the checked exception.
     */
    public static String urlEncodeUtf8(String url) {
        String encodedUrl = null;
        try {
            encodedUrl = URLEncoder.encode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodedUrl;
    }

    public static String urlDecodeUtf8(String url) {
        String decodedUrl = null;
        try {
            decodedUrl = URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decodedUrl;
    }

    /**
     * Same behaviour as urlEncodeUtf8; charset names are case-insensitive, so "UTF-8" and "utf-8"
     * select the same encoding.
     */
    public static String urlEncode(String str) {
        String encodedStr = null;
        try {
            encodedStr = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodedStr;
    }

    public static String urlDecode(String str) {
        String decodedStr = null;
        try {
            decodedStr = URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decodedStr;
    }

    public static String appendQueryParam(String url, String paramName, String paramValue) {
        // Uri.Builder encodes the name and value and adds them after any existing query. A
        // parameter of the same name is kept and a second one added; replaceOrAppendParam decides
        // between this and replacing.
        String url2 = Uri.parse(url).buildUpon().appendQueryParameter(paramName, paramValue).toString().trim();
        return url2;
    }

    public static String getDeviceIdRaw(Context context) {
        // TelephonyManager.getDeviceId requires the READ_PHONE_STATE permission.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    /**
     * Returns null when the telephony service is not available instead of calling through it.
     */
    public static String getDeviceIdSafe(Context context) {
        String deviceId = null;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            deviceId = tm.getDeviceId();
        }
        return deviceId;
    }

    public static String remainingAmount(String orderAmount, String property) {
        // Empty inputs count as 0. The wallet part is subtracted from the order amount and the
        // result clamped at 0 before two-decimal formatting: "10.5" minus "3.25" gives "7.25", and
        // "3" minus "5" gives "0.00". Non-numeric non-empty text throws NumberFormatException.
        double walletPayedAmount = TextUtils.isEmpty(property) ? 0 : Double.valueOf(property);
        double tPrice = TextUtils.isEmpty(orderAmount) ? 0 : Double.valueOf(orderAmount);
        double remaining = tPrice - walletPayedAmount;
        if (remaining <= 0.0) {
            remaining = 0.0;
        }
        return CommonUtils.formatFourDecimals(remaining);
    }

    /**
     * Chooses by a plain substring test on the whole URL: if paramName occurs anywhere,
     * replaceQueryParam rewrites name=value pairs, otherwise appendQueryParam adds a new one.
     */
    public static String replaceOrAppendParam(String url, String paramName, String paramValue) {
        if (url.contains(paramName)) {
            url = replaceQueryParam(url, paramName, paramValue);
        } else {
            url = appendQueryParam(url, paramName, paramValue);
        }
        return url;
    }

    /**
     * Pattern.quote makes the name match literally, and quoteReplacement stops '$' or '\' in the
     * value being read as group references. [^&]* takes the old value up to the next '&', so
     * "a?id=1&x=2" with id and 7 gives "a?id=7&x=2". Every occurrence is replaced, and the new
     * value goes in as given, without URL encoding.
     */
    public static String replaceQueryParam(String url, String paramName, String paramValue) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(paramName)) {
            return url;
        }
        // 把 paramName=旧值 替换为 paramName=新值
        url = url.replaceAll("(" + Pattern.quote(paramName) + "=[^&]*)",
                Matcher.quoteReplacement(paramName + "=" + paramValue));
        return url;
    }

    public static String removeSpaces(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        // Removes only the ASCII space character; null or empty input returns "".
        return string.replaceAll(" ", "");
    }

    public static HashMap<String, String> parseQueryString(String queryString) {
        HashMap<String, String> queryMaps = new HashMap<String, String>();
        // A string without '&', such as a single "a=1", yields a map with that one pair.
        if (!TextUtils.isEmpty(queryString)) {
            String[] params = queryString.split("&");
            for (String param : params) {
                if (!TextUtils.isEmpty(param) && param.contains("=")) {
                    try {
                        // split("=") drops trailing empty strings, so "a=" yields one element and
                        // kv[1] throws; the exception is caught and the pair skipped. "a=b=c"
                        // stores only "b". A later duplicate key overwrites an earlier one, and
                        // values are not URL-decoded.
                        String[] kv = param.split("=");
                        queryMaps.put(kv[0], kv[1]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return queryMaps;
    }

    public static int getDimenPixelByName(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 for an unknown name, so the id > 0 test returns 0 instead of
        // looking up a resource that does not exist.
        return (id > 0) ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Adds 256 to negative bytes to map them into 0 to 255, then pads values below 16 with '0' so
     * each byte becomes exactly two lowercase hex digits: byte -1 becomes 255, "ff", and byte 10
     * becomes "0a".
     */
    private static String bytesToHex(byte[] bs) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bs.length; i++) {
            int b = bs[i];
            if (b < 0) b += 256;
            if (b < 16) sb.append("0"); // if value is single character
            sb.append(Integer.toHexString(b));
        }
        return sb.toString();
    }

    /**
     * Hashes digest.getBytes() in the platform default charset, which is UTF-8 on Android, and
     * returns 32 lowercase hex characters through bytesToHex. It returns null only if MD5 is
     * unavailable.
     */
    public static String md5(String digest) {

        MessageDigest messageDigest;
        String passwordKey1 = null;

        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest
                    .update(digest.getBytes());

            passwordKey1 = bytesToHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
        }

        return passwordKey1;
    }

    /**
     * Returns the language code of the default locale, such as "zh" or "en".
     */
    public static String getLanguage2() {
        String name = Locale.getDefault().getLanguage();
        return name;
    }

    /**
     * An instance method, so callers need a CommonUtils object. It opens the app's own code path
     * as a DexFile and collects each class name containing keywords as a substring. An IOException
     * prints a trace and returns whatever was collected so far.
     */
    public List<String> findDexEntries(Context ctx, String keywords) {
        List<String> entries = new ArrayList<>();
        try {
            DexFile df = new DexFile(ctx.getPackageCodePath());
            for (Enumeration<String> iterator = df.entries(); iterator.hasMoreElements(); ) {
                String className = iterator.nextElement();
                if (className.contains(keywords)) {
                    entries.add(className);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return entries;
    }

    /**
     * Uses the same day, hour, minute and second split as splitCountdown and zero-pads each part
     * below 10: 90061000 ms gives "01天01时01分01秒" after the prefix. Zero or negative distance keeps
     * the fixed all-zero text.
     */
    public static String formatRemainingEndTime(long distance) {
        int millisPerDay  = 3600*24*1000;
        int millisPerMin = 60*1000;
        int millisPerHour = 3600*1000;
        int millisPerSecond = 1000;

        long days = distance / (millisPerDay);
        long hours = (distance - (days*millisPerDay)) / (millisPerHour);
        long minutes = (distance - (days*millisPerDay) - hours*millisPerHour)/(millisPerMin);
        long seconds = (distance - (days*millisPerDay) - hours*millisPerHour-minutes*millisPerMin)/millisPerSecond;
        String remainingTime = "距结束 ：00天00时00分00秒";
        if (distance > 0) {
            remainingTime = "距结束 "  + (days >= 10 ? days : "0"+days) + "天" + (hours >= 10 ? hours : "0"+hours) + "时" + (minutes >= 10 ? minutes : "0"+minutes) + "分" + (seconds >= 10 ? seconds : "0"+seconds) + "秒";
        }
        return remainingTime;
    }

    /**
     * Same split, with days marked by 天 and hours, minutes and seconds joined by ':': 90061000
     * gives "还剩 01天01:01:01". Non-positive distance returns the fixed initial text.
     */
    public static String formatCountdownRemaining(long distance) {
        int millisPerDay  = 3600*24*1000;
        int millisPerMin = 60*1000;
        int millisPerHour = 3600*1000;
        int millisPerSecond = 1000;

        long days = distance / (millisPerDay);
        long hours = (distance - (days*millisPerDay)) / (millisPerHour);
        long minutes = (distance - (days*millisPerDay) - hours*millisPerHour)/(millisPerMin);
        long seconds = (distance - (days*millisPerDay) - hours*millisPerHour-minutes*millisPerMin)/millisPerSecond;
        String remainingTime = "还剩：00:00:00";
        if (distance > 0) {
            remainingTime = "还剩 "  + (days >= 10 ? days : "0"+days) + "天" + (hours >= 10 ? hours : "0"+hours) + ":" + (minutes >= 10 ? minutes : "0"+minutes) + ":" + (seconds >= 10 ? seconds : "0"+seconds);
        }
        return remainingTime;
    }

    /**
     * Same split but without zero padding: 90061000 gives "距离开始 1天1时1分1秒". The builder is filled
     * for any distance, but a non-positive one returns the fixed text.
     */
    public static String formatDistanceElapsed(long distance) {
        int millisPerDay  = 3600*24*1000;
        int millisPerMin = 60*1000;
        int millisPerHour = 3600*1000;
        int millisPerSecond = 1000;

        long days = distance / (millisPerDay);
        long hours = (distance - (days*millisPerDay)) / (millisPerHour);
        long minutes = (distance - (days*millisPerDay) - hours*millisPerHour)/(millisPerMin);
        long seconds = (distance - (days*millisPerDay) - hours*millisPerHour-minutes*millisPerMin)/millisPerSecond;
        String remainingTime = "距离开始 ：00:00:00";
        StringBuilder sb = new StringBuilder();
        sb.append(days).append("天").append(hours).append("时").append(minutes).append("分").append(seconds).append("秒");
        if (distance > 0) {
            remainingTime = "距离开始 " + sb.toString();
        }
        return remainingTime;
    }

    /**
     * From Android N the APK is shared through a FileProvider with the authority
     * "<package>.fileprovider", not the ".provider" authority buildPdfOpenIntent uses, and read
     * permission is granted. Older versions go to openApkInstaller with a file Uri. Any exception
     * is printed and swallowed.
     */
    public static void installApkSafe(File file, Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                final Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setAction(Intent.ACTION_VIEW);
                i.addCategory(Intent.CATEGORY_DEFAULT);
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.setDataAndType(fileUri, "application/vnd.android.package-archive");
                context.startActivity(i);
            } else {
                openApkInstaller(file, context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开apk安装包文件
     *
     * @param installFile 安装包文件
     */
    public static void openApkInstaller(File installFile, Context context) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setDataAndType(Uri.fromFile(installFile), "application/vnd.android.package-archive");
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(installIntent);
    }

    /**
     * A missing file returns without effect. From API 24 read and write access to the content Uri
     * is also granted to each activity that queryIntentActivities finds for the intent. After the
     * installer starts, the app ends its own process.
     */
    public static void installApkCompat(File apk, Context context) {
        if (!apk.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                context.grantUriPermission(packageName, apkUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (context != null) {
            context.startActivity(intent);
            //杀死该应用进程
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Returns null when the key was never stored in Hawk; a stored value is cast to String.
     */
    public static String getRegistrationId() {
        String registrationId = null;
        if (com.orhanobut.hawk.Hawk.contains("registrationId")) {
            registrationId = (String) com.orhanobut.hawk.Hawk.get("registrationId");
        }
        return registrationId;
    }

    /**
     * Integer division floors the elapsed time to whole minutes, so 28 minutes 59 seconds still
     * counts as fresh. With no stored refresh time the method reports not expired.
     */
    public static boolean isTokenExpired() {
        boolean expired = false;
        if (com.orhanobut.hawk.Hawk.contains("TOKEN_REFRESH_CURRENTTIME")) {
            long lastRefreshTime = (Long) com.orhanobut.hawk.Hawk.get("TOKEN_REFRESH_CURRENTTIME");
            // 距上次刷新达到29分钟即视为过期
            long interval = System.currentTimeMillis() - lastRefreshTime;
            long gapMinute = interval / 1000 / 60;
            if (gapMinute >= 29) {
                expired = true;
            } else {
                expired = false;
            }
        }
        return expired;
    }

    /**
     * Null when the key is absent or holds null; otherwise the stored object is cast to UserBean.
     */
    public static UserBean getCurrentUser() {
        UserBean currentUser = null;
        if (com.orhanobut.hawk.Hawk.contains("com.dianchou.dcpro.utils.Constants_USerInfo_Key")
                && com.orhanobut.hawk.Hawk.get("com.dianchou.dcpro.utils.Constants_USerInfo_Key") != null) {
            currentUser = (UserBean) com.orhanobut.hawk.Hawk.get("com.dianchou.dcpro.utils.Constants_USerInfo_Key");
        }

        return currentUser;
    }

    /**
     * Appends the current user's phoneNo so each signed-in user gets a separate key. With no user
     * or no userInfoDTO every caller shares the bare prefix, and a null phoneNo is appended as the
     * text "null".
     */
    public static String getCacheKey() {
        String currentFarmerKey = "farmerCommodityVo";
        UserBean currentUser = getCurrentUser();
        if (currentUser != null && currentUser.userInfoDTO != null) {
            currentFarmerKey += currentUser.userInfoDTO.phoneNo;
        }
        return currentFarmerKey;
    }

    /**
     * Counts above 100000 are shown in units of ten thousand, cut to two decimals by
     * formatFourDecimals, with a "w" suffix: 123456 becomes 12.3456 and then "12.34w". 100000
     * itself stays "100000".
     */
    public static String formatCount(final int itemCount) {
        String itemCountStr = itemCount + "";
        if (itemCount > 100000) {
            try {
                double minorPart = itemCount/10000.0;
                itemCountStr = formatFourDecimals(minorPart) + "w";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return itemCountStr;
    }

    /**
     * 格式化金额为两位小数，0 到 1 之间的数补上前导 0
     */
    public static String formatBigDecimal(BigDecimal decimal) {
        // "#.00" drops the integer zero, so values strictly between 0 and 1 get a "0" prefix (0.5
        // gives "0.50"), and exact zero returns "0.00" directly. Rounding is DecimalFormat's
        // default half-even.
        DecimalFormat format = new DecimalFormat("#.00");
        if (decimal.compareTo(BigDecimal.ZERO) == 0) {
            return "0.00";
        }
        if (decimal.compareTo(BigDecimal.ZERO) > 0 && decimal.compareTo(new BigDecimal(1)) < 0) {
            return "0" + format.format(decimal);
        }
        return format.format(decimal);
    }

    /**
     * Measures with UNSPECIFIED specs so the view takes its preferred content size, lays it out at
     * that size from (0,0), and returns the drawing-cache bitmap, which is the view's own cache
     * object.
     */
    public static Bitmap viewToBitmap(View view)
    {
        Bitmap bitmap=null;
        //获取视图的宽高
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        //测量宽高
        view.measure(w, h);
        //内容布局宽高
        int contentW=view.getMeasuredWidth();
        int contentH=view.getMeasuredHeight();
        //开始布局
        view.layout(0, 0, contentW, contentH);
        //设置cache
        view.buildDrawingCache();
        bitmap=view.getDrawingCache();
        return bitmap;
    }

    /** 格式：yyyy-MM-dd HH:00 */
    public static String formatHour(Date date) {
        try {
            // Digits are not pattern letters in SimpleDateFormat, so "00" is written literally:
            // 14:37 prints as "14:00". The default locale and time zone apply, and a null date
            // returns "".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:00");
            String s = simpleDateFormat.format(date);
            return s;
        } catch (Exception e) {

        }
        return "";
    }

    public static okhttp3.RequestBody buildJsonBody(Map<String, Object> fieldMap) {
        // A new Gson serialises the map to a JSON object, which is wrapped in an OkHttp
        // RequestBody with the application/json UTF-8 media type; toRequestBody only forwards
        // here.
        Gson gson = new Gson();
        String requestBodyStr = gson.toJson(fieldMap);
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json;charset=UTF-8"), requestBodyStr);
        return body;
    }

    public static okhttp3.RequestBody toRequestBody(Map<String, Object> fieldMap) {
        return buildJsonBody(fieldMap);
    }

    /**
     * Posts a TouchAreaExpander built from the view and the four amounts to the parent's queue, so
     * it runs later on the UI thread rather than inside this call. view.getParent() must be a
     * View, or the cast fails.
     */
    public static void expandTouchArea(View view, final int top, final int bottom, final int left, final int right) {
        ((View) view.getParent()).post(new TouchAreaExpander(view, top, bottom, left, right));
    }

    /**
     * Applies the user's font scale as well as density, so the result can differ from dpToPx for
     * the same number. The float is returned unrounded.
     */
    public static float spToPx(Context context, int spSize) {
        float result = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spSize, context.getResources().getDisplayMetrics());
        return result;
    }

    /**
     * Resolves actionBarSize from the context's theme and returns 0 when the theme does not define
     * it. The finally block recycles the TypedArray even though the return happens inside try.
     */
    public static int getActionBarHeight(Context context) {
        // Calculate ActionBar height
        final int[] attrs = {android.R.attr.actionBarSize};
        final TypedArray ta = context.getTheme().obtainStyledAttributes(attrs);
        try  {
            return ta.getDimensionPixelSize(0, 0);
        } finally {
            ta.recycle();
        }
    }
}
