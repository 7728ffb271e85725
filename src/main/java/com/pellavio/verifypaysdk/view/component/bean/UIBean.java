/*
 * Carries the parameters of every page UI call in one flat holder, so each call reads only the
 * fields it uses and leaves the rest null or zero. The nested Options, Btn, Head and Style types
 * describe dialogs and the title bar, and buttons and titles share Style. Every value is a string
 * except duration, so colours and sizes arrive as text, as in font_size "16".
 */
package com.pellavio.verifypaysdk.view.component.bean;

/**
 * Parameters of the H5 "UI" calls: Alert / Confirm / Toast (content, options), NavTitle (the
 * title bar), JumpTo (target, view), Loading (sw: "on" / "off") and Exit (code, message).
 */
public class UIBean {
    public String content;
    public Options options;

    public String background_color;
    public String splitline_color;
    public Btn leftBtn;
    public Btn rightBtn;
    public Head headMain;
    public Head headSub;

    public String target;
    public String view;

    public String sw;

    public String code;
    public String message;

    /** Dialog and toast options. */
    public static class Options {
        public String title;
        /** Toast duration in milliseconds. */
        public int duration;
        public Btn confirmBtn;
        public Btn cancelBtn;
    }

    /** A button: its title or icon, the action sent back to the page on a click, its text style. */
    public static class Btn {
        public String title;
        public String icon;
        public String action;
        public Style style;
    }

    /** Main title or subtitle. */
    public static class Head {
        public String title;
        public String icon;
        public Style style;
    }

    /** Text style: font_color like "#333333", font_size in sp like "16". */
    public static class Style {
        public String font_color;
        public String font_size;
    }
}
