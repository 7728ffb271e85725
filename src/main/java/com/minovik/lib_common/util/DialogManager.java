/*
 * Builds and shows TDialog popups: a general confirm/cancel dialog and an app-update prompt. Every
 * confirm-style entry point funnels into buildConfirmDialog, which stores the new dialog in the
 * static dialog field; the caller then shows or dismisses that field. The confirm dialog wires
 * DialogContentBinder to fill its views, ConfirmCancelClickListener for button taps and
 * DialogDismissListener for dismissal, all sharing the caller's DialogListener. dismissAll clears
 * this shared static state.
 */
package com.minovik.lib_common.util;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.minovik.lib_common.R;
import com.minovik.lib_common.bean.CheckUpdate;
import com.timmy.tdialog.TDialog;

public class DialogManager {
    /**
     * Holds the most recently built confirm dialog; each build replaces it, so dismissAll can only
     * reach the last one.
     */
    private static TDialog dialog;
    private static TDialog secondaryDialog;
    /**
     * Created lazily by getInstance and reset to null by dismissAll, so the next getInstance makes
     * a fresh object.
     */
    private static DialogManager instance;

    /**
     * Each stored dialog is dismissed only if its underlying Dialog exists and is showing, but the
     * field is nulled either way so the fragment is not kept.
     */
    public static void dismissAll() {
        if (dialog != null) {
            if (dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                dialog.dismissAllowingStateLoss();
            }

            dialog = null;
        }

        if (secondaryDialog != null) {
            if (secondaryDialog.getDialog() != null && secondaryDialog.getDialog().isShowing()) {
                secondaryDialog.dismissAllowingStateLoss();
            }

            secondaryDialog = null;
        }

        if (instance != null) {
            instance = null;
        }

    }

    public static DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }

        return instance;
    }

    public static void showMessage(Context context, FragmentManager fragmentManager, String title, DialogManager.DialogListener listener) {
        // -1 selects the default dialog_confirm_cancel layout, empty content hides the body, and
        // empty confirm text falls back to the default label.
        showCustomLayoutDialog(context, fragmentManager, -1, title, "", "", false, listener);
    }

    public static void showMessageWithContent(Context context, FragmentManager fragmentManager, String title, String content, DialogManager.DialogListener listener) {
        showCustomLayoutDialog(context, fragmentManager, -1, title, content, "", false, listener);
    }

    public static void showConfirmDialog(Context context, FragmentManager fragmentManager, String title, String content, String confirmText, DialogManager.DialogListener listener) {
        showCustomLayoutDialog(context, fragmentManager, -1, title, content, confirmText, false, listener);
    }

    public static void showConfirmDialogCancelable(Context context, boolean cancelable, FragmentManager fragmentManager, String title, String content, String confirmText, DialogManager.DialogListener listener) {
        // Shows two buttons; the cancelable flag decides whether a touch outside closes the
        // dialog.
        showAndDisplayConfirm(context, cancelable, fragmentManager, title, content, confirmText, false, listener);
    }

    public static void showConfirmDialogWithOption(Context context, FragmentManager fragmentManager, String title, String content, String confirmText, boolean singleButton, DialogManager.DialogListener listener) {
        showCustomLayoutDialog(context, fragmentManager, -1, title, content, confirmText, singleButton, listener);
    }

    public static void showAndDisplayConfirm(Context context, boolean cancelable, FragmentManager fragmentManager, String title, String content, String confirmText, boolean singleButton, DialogManager.DialogListener listener) {
        buildConfirmDialog(context, cancelable, fragmentManager, -1, title, content, confirmText, singleButton, listener);
        if (dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        } else {
            dialog.show();
        }

    }

    public static void showCustomLayoutDialog(Context context, FragmentManager fragmentManager, int layoutRes, String title, String content, String confirmText, boolean singleButton, DialogManager.DialogListener listener) {
        // Always cancelable by an outside touch; only showAndDisplayConfirm, and
        // showConfirmDialogCancelable through it, lets callers turn that off.
        buildConfirmDialog(context, true, fragmentManager, layoutRes, title, content, confirmText, singleButton, listener);
        if (dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        } else {
            dialog.show();
        }

    }

    private static void buildConfirmDialog(Context context, boolean cancelable, FragmentManager fragmentManager, int layoutRes, String title, String content, String confirmText, boolean singleButton, DialogManager.DialogListener listener) {
        // 80% of screen width, background dimmed to 0.6, centered (gravity 17 is Gravity.CENTER).
        // Only tv_confirm and tv_cancel are registered for clicks, so those are the only ids
        // ConfirmCancelClickListener sees.
        dialog = new TDialog.Builder(fragmentManager).setLayoutRes(layoutRes == -1 ? R.layout.dialog_confirm_cancel : layoutRes).setScreenWidthAspect(context, 0.8F).setDimAmount(0.6F).setCancelableOutside(cancelable).setGravity(17).setDialogAnimationRes(R.style.dialogAnim).setOnDismissListener(new DialogDismissListener(listener)).setOnBindViewListener(new DialogContentBinder(title, content, singleButton, confirmText)).addOnClickListener(new int[]{R.id.tv_confirm, R.id.tv_cancel}).setOnViewClickListener(new ConfirmCancelClickListener(listener)).create();
    }

    public static void showUpdateDialog(Context context, FragmentManager fragmentManager, CheckUpdate update, DialogManager.UpdateListener listener) {
        // The update dialog is not stored in any static field, so dismissAll cannot close it. Taps
        // on tv_update and tv_ignore go to UpdateDialogClickListener.
        new TDialog.Builder(fragmentManager).setLayoutRes(R.layout.fm_dialog_update_apk).setScreenWidthAspect(context, 0.8F).setDimAmount(0.6F).setCancelableOutside(true).setGravity(17).setDialogAnimationRes(R.style.dialogAnim).setOnBindViewListener(new UpdateContentBinder(update)).addOnClickListener(new int[]{R.id.tv_update, R.id.tv_ignore}).setOnViewClickListener(new UpdateDialogClickListener(listener, update)).create().show();
    }

    /**
     * onUpdate gets the whole CheckUpdate when update is tapped; onCancel gets only its
     * lastVersion when ignore is tapped.
     */
    public interface UpdateListener {
        void onUpdate(CheckUpdate update);

        void onCancel(String version);
    }

    /**
     * onConfirm and onCancel fire from the matching button taps, and onDismiss fires when the
     * dialog is dismissed.
     */
    public interface DialogListener {
        void onConfirm();

        void onCancel();

        void onDismiss();
    }
}
