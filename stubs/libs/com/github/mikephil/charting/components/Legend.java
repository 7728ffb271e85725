// Stand-in replacement for MPAndroidChart (not served): only the members this app calls.
package com.github.mikephil.charting.components;

/** The legend under the chart: one colour box and label per data set. */
public class Legend extends ComponentBase {
}
