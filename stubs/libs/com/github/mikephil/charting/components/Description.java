// Stand-in replacement for MPAndroidChart (not served): only the members this app calls.
package com.github.mikephil.charting.components;

/** The text in the chart's lower right corner (empty here, so only its switch matters). */
public class Description extends ComponentBase {
}
