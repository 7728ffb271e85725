/*
 * Exposes DialogManager's static dialogs under another class name and adds a confirm dialog
 * shortcut.
 */
package com.minovik.lib_common.utils;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.minovik.lib_common.util.DialogManager;

/**
 * DialogManager under the name some pages use; DialogUtils.DialogListener is
 * DialogManager.DialogListener.
 */
public class DialogUtils extends DialogManager {

    /**
     * Confirm dialog with the default button text.
     */
    public static void showConfirmDialog(Context context, FragmentManager fragmentManager, String title, String content, DialogManager.DialogListener listener) {
        // Forwards to the inherited showMessageWithContent with the same arguments, so its default
        // buttons and its listener handling apply.
        showMessageWithContent(context, fragmentManager, title, content, listener);
    }
}
