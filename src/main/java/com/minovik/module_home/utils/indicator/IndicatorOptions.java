/*
 * Holds one mutable set of indicator settings, shared between an indicator view and whoever
 * configures it. Sizes and colours start from IndicatorDefaults. Every setter returns this, so
 * calls can be chained. count and index change at run time from the banner's callbacks, while the
 * other values are set up front. Corners is a plain value holder for four corner radii and is
 * created lazily.
 */
package com.minovik.module_home.utils.indicator;

import android.support.annotation.ColorInt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IndicatorOptions {
    /**
     * The value should be one of the IndicatorStyle constants; setMode stores whatever int it
     * gets, with no check.
     */
    private int mode = IndicatorStyle.MODE_SLIDE;

    private int spacing = IndicatorDefaults.DEFAULT_SPACING;

    private int normalWidth = IndicatorDefaults.DEFAULT_NORMAL_WIDTH;

    private int selectedWidth = IndicatorDefaults.DEFAULT_SELECTED_WIDTH;

    @ColorInt
    private int normalColor = IndicatorDefaults.DEFAULT_NORMAL_COLOR;

    @ColorInt
    private int selectedColor = IndicatorDefaults.DEFAULT_SELECTED_COLOR;

    private int radius = IndicatorDefaults.DEFAULT_RADIUS;

    private int height = IndicatorDefaults.DEFAULT_HEIGHT;

    /**
     * Stays null until setCorners or getCorners is called.
     */
    private Corners corners;

    private boolean animated = IndicatorDefaults.ENABLE_ANIMATION;

    /**
     * Both start at 0. BaseIndicator sets count in initIndicatorCount(int) and sets index in onPageSelected.
     */
    private int count, index;

    /**
     * With SOURCE retention the annotation is dropped at compile time, so only its int constants
     * are usable at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface IndicatorStyle {
        int MODE_NORMAL = 0;

        int MODE_SLIDE = 1;

        int MODE_SCALE = 2;
    }

    public IndicatorOptions setCorners(Corners corners) {
        this.corners = corners;
        return this;
    }

    public int getMode() {
        return mode;
    }

    public int getHeight() {
        return height;
    }

    public int getCount() {
        return count;
    }

    public int getSpacing() {
        return spacing;
    }

    /**
     * On first call this creates Corners with DEFAULT_SIZE on all four corners; later calls return
     * that same instance, so changes made to its fields persist.
     */
    public Corners getCorners() {
        if (corners == null) {
            setCorners(new Corners());
        }
        return corners;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getNormalWidth() {
        return normalWidth;
    }

    public IndicatorOptions setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public int getSelectedWidth() {
        return selectedWidth;
    }

    public boolean isAnimated() {
        return animated;
    }

    public int getIndex() {
        return index;
    }

    public IndicatorOptions setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public IndicatorOptions setHeight(int height) {
        this.height = height;
        return this;
    }

    /**
     * No range check; a count of 0 or 1 is what makes BaseIndicator hide the view and makes
     * RectangleIndicator skip drawing.
     */
    public IndicatorOptions setCount(int count) {
        this.count = count;
        return this;
    }

    public IndicatorOptions setSpacing(int spacing) {
        this.spacing = spacing;
        return this;
    }

    public IndicatorOptions setNormalWidth(int normalWidth) {
        this.normalWidth = normalWidth;
        return this;
    }

    public IndicatorOptions setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public int getRadius() {
        return radius;
    }

    public IndicatorOptions setSelectedWidth(int selectedWidth) {
        this.selectedWidth = selectedWidth;
        return this;
    }

    /**
     * Not checked against count; an index outside 0..count-1 means no item is drawn as selected.
     */
    public IndicatorOptions setIndex(int index) {
        this.index = index;
        return this;
    }

    public IndicatorOptions setAnimated(boolean animated) {
        this.animated = animated;
        return this;
    }

    public IndicatorOptions setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    /**
     * Four corner radii with public, mutable fields, listed clockwise from the top-left.
     */
    public static class Corners {
        public int topLeft, topRight, bottomRight, bottomLeft;

        public Corners() {
            this(IndicatorDefaults.DEFAULT_SIZE);
        }

        public Corners(int corner) {
            this(corner, corner, corner, corner);
        }

        /**
         * Arguments go clockwise: top-left, top-right, bottom-right, bottom-left.
         */
        public Corners(int topLeft, int topRight, int bottomRight, int bottomLeft) {
            this.topLeft = topLeft;
            this.topRight = topRight;
            this.bottomRight = bottomRight;
            this.bottomLeft = bottomLeft;
        }
    }


}
