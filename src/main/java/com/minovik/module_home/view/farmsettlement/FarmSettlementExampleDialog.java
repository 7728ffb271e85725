/*
 * Shows a dialog with an example image and a hint line, and closes it with its own close button.
 * The constructor inflates the layout and wires the views. onCreate then sizes and positions the
 * window, and callers fill in the content with setExample.
 */
package com.minovik.module_home.view.farmsettlement;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.minovik.module_home.R;

/**
 * 弹窗，展示示例图片
 */
public class FarmSettlementExampleDialog extends Dialog{
    private ImageView exampleImage;
    private ImageView closeButton;
    private TextView tipText;

    public FarmSettlementExampleDialog(Context context) {
        super(context, R.style.UpdateAppDialog);
        // Inflated with a null parent, so the root view keeps no parent layout parameters and its
        // size comes from the window attributes set in onCreate.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_farmsettlement_examples, null);
        setContentView(contentView);
        initViews(contentView);
    }

    private void initViews(View contentView) {
        exampleImage = contentView.findViewById(R.id.example_image);
        closeButton = contentView.findViewById(R.id.close);
        tipText = contentView.findViewById(R.id.example_tip);
        // Closing only dismisses the dialog; nothing is reported back to the caller.
        closeButton.setOnClickListener((v)->{dismiss();});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The attributes are read and written back after super.onCreate, so they apply to the
        // window the dialog has just created.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //设置弹窗动画
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        //设置宽度高度
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置背景半透明
        params.dimAmount = 0.6f;
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }



    /**
     * Works any time after construction, because the views are bound in the constructor. resId
     * must be a drawable resource id. The null checks skip any view the layout lacks.
     */
    public void setExample(String hint, int resId){
        if(tipText != null)
            tipText.setText(hint);
        if(exampleImage != null)
            exampleImage.setImageResource(resId);
    }




}
