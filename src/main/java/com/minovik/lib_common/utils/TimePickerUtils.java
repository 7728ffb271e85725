package com.minovik.lib_common.utils;

import com.minovik.lib_common.util.PickerUtils;

/**
 * PickerUtils (showTimePicker ...) under the name some pages use.
 */
public class TimePickerUtils extends PickerUtils {
}
