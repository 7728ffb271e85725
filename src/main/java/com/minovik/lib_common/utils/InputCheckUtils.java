/*
 * Checks that text holds only CJK ideographs, ASCII letters and digits.
 */
package com.minovik.lib_common.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class InputCheckUtils {
    /**
     * Chinese characters, letters and digits only.
     */
    private static final Pattern VALID_INPUT = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z0-9]*$");

    public static boolean isValid(String input) {
        // Null fails; the empty string passes, because the pattern allows zero characters.
        return input != null && VALID_INPUT.matcher(input).matches();
    }
}
