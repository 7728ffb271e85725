/*
 * Hands out ids for views built in code by delegating to View.generateViewId.
 */
package com.pellavio.verifypaysdk.view.component.utils;

import android.view.View;

/**
 * Ids for the views the SDK builds in code.
 */
public class IdiUtils {

    /** A view id that clashes with no id of aapt (R ids are 0x7f......). */
    public static int generateViewId() {
        return View.generateViewId();
    }
}
