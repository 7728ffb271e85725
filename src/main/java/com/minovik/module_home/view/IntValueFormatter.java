/*
 * Formats chart values as whole-number text, truncating toward zero.
 */
package com.minovik.module_home.view;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.math.BigDecimal;

// Shows chart values without their fractional part.
class IntValueFormatter extends ValueFormatter {
  IntValueFormatter(SalesAnalysisFm fragment) {
    this.fragment = fragment;
  }

  final SalesAnalysisFm fragment;

  @Override
  public String getFormattedValue(float v) {
    String txt = v+"";
    if(txt.length()==0)return txt;
    // Float's text always has a dot for finite values, so only NaN and Infinity are returned here
    // unchanged.
    if(txt.indexOf(".")<0)return txt;
    // BigDecimal parses the float text exactly, including forms like 1.0E10; toBigInteger drops
    // the fraction, so 12.9 gives 12 and -3.7 gives -3.
    txt = new BigDecimal(txt).toBigInteger().toString();
    return txt;
  }
}
