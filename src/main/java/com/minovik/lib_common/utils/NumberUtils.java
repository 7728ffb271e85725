package com.minovik.lib_common.utils;

import com.minovik.lib_common.util.CommonUtils;

/**
 * The number formatting of CommonUtils (formatMoney ...) under the name some pages use.
 */
public class NumberUtils extends CommonUtils {
}
