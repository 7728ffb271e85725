/*
 * Supplies the character tests and the input filter that keep emoji and other non-text characters
 * out of text fields.
 */
package com.minovik.lib_common.util;

import android.text.InputFilter;

/**
 * Character tests of the input filters that keep emoji out of text fields. Emoji outside the
 * basic plane arrive as a surrogate pair, both halves of which are flagged; the filters drop each
 * flagged char.
 */
public class CharPredicate {

    /**
     * Surrogates and the symbol and dingbat blocks (U+2600..U+27BF) that hold most other emoji.
     */
    public static boolean isExcludedA(char codePoint) {
        // Letters, digits and CJK text pass; only surrogates and that one block are flagged.
        return Character.isSurrogate(codePoint) || (codePoint >= 0x2600 && codePoint <= 0x27BF);
    }

    /**
     * Anything that is not plain text: control characters other than tab and line breaks,
     * surrogates, and the non-characters at the end of the basic plane.
     */
    public static boolean isExcludedB(char codePoint) {
        // Tab, line feed and carriage return are the only control characters kept; the gap between
        // 0xD7FF and 0xE000 is the surrogate range, so surrogates fail here too, as do 0xFFFE and
        // 0xFFFF.
        boolean plain = codePoint == 0x9 || codePoint == 0xA || codePoint == 0xD
                || (codePoint >= 0x20 && codePoint <= 0xD7FF)
                || (codePoint >= 0xE000 && codePoint <= 0xFFFD);
        return !plain;
    }

    /**
     * An input filter that drops the characters flagged by isExcludedA.
     */
    public static InputFilter createFilter() {
        return new ExcludeCharsFilterA();
    }
}
