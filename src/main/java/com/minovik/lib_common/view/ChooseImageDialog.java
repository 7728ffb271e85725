/*
 * Shows a bottom sheet with take-photo, album and cancel buttons, and reports the choice through
 * ImageChooseListener. onCreateDialog builds the sheet with a transparent style. onCreateView
 * inflates the layout and wires the buttons. onStart dims the window and forces the sheet fully
 * open. Every button dismisses the sheet, after the callback when one runs.
 */
package com.minovik.lib_common.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.minovik.lib_common.R;

/**
 * 底部弹出dialog
 */
@SuppressLint("ValidFragment")
public class ChooseImageDialog extends BottomSheetDialogFragment {

    /**
     * Null when the no-argument constructor was used, as when the framework recreates the
     * fragment; the photo and album buttons then only dismiss.
     */
    ImageChooseListener listener;

    @SuppressLint("ValidFragment")
    public ChooseImageDialog(ImageChooseListener listener){
        this.listener = listener;
    }

    public ChooseImageDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getContext() == null) {
            // Without a context the styled BottomSheetDialog cannot be built, so the default
            // dialog is returned.
            return super.onCreateDialog(savedInstanceState);
        }
        return new BottomSheetDialog(getContext(),R.style.TransparentChooseImageBottomSheetStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        //加载布局
        View view = inflater.inflate(R.layout.dialog_choose_image, container, false);
        // Width fills the sheet and height follows the content, whatever params the inflated root
        // had.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT));
        bindClickListeners(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置Dialog背景色透明度
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // 透明度
        windowParams.dimAmount = 0.8f;
        window.setAttributes(windowParams);

        //设置Dialog展开
        FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) getDialog()).getDelegate().findViewById(android.support.design.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * 绑定按钮事件
     */
    private void bindClickListeners(View view) {
        view.findViewById(R.id.take_photo).setOnClickListener((button) -> {
            if (null != listener) {
                listener.takePhoto();
            }
            // Dismisses even with no listener, so the button never leaves the sheet open.
            this.dismiss();
        });
        view.findViewById(R.id.photo).setOnClickListener((button) -> {
            if (null != listener) {
                listener.chooseFromAlbum();
            }
            this.dismiss();
        });
        view.findViewById(R.id.cancel).setOnClickListener((button) ->
                this.dismiss());
    }

    /**
     * 选择图片回调
     */
    public interface ImageChooseListener {
        void takePhoto();
        void chooseFromAlbum();
    }
}
