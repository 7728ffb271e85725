/*
 * Shows a centered dialog previewing a FarmerCommodityVo (image and name) with two choices: reset
 * deletes the record cached under CommonUtils.getCacheKey() and opens an empty publish page,
 * continue reopens the page with that record for editing. The constructor inflates and wires the
 * layout, and showCommodity fills the views before showing. Both buttons go through ARouter to
 * SingleFragmentActivity hosting PublishGoodsFm and then dismiss the dialog.
 */
package com.minovik.module_crowd.page;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.hawk.Hawk;

import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.ImageLoader;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.bean.FarmerCommodityVo;

public class PublishGoodsDialog extends Dialog {
    private int screenWidth, screenHeight;
    /**
     * Kept for the image loader call in showCommodity.
     */
    private Context context;

    private TextView goodsNameView,resetView,continueView;
    private ImageView goodsImage;
    View contentView;
    /**
     * Set by showCommodity and handed on by the continue button, so it stays null if the dialog is
     * opened with plain show().
     */
    private FarmerCommodityVo commodity;

    public PublishGoodsDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        // A failure while inflating or binding is only logged, leaving the dialog with whatever
        // views were set up before it.
        try{
            inflateContentView(context);
            bindViews();
            initListeners();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void inflateContentView(Context context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_publish_goods, null);
        setContentView(contentView);
    }

    private void bindViews() {
        goodsImage = contentView.findViewById(R.id.imageView);
        goodsNameView = contentView.findViewById(R.id.goodsName);
        resetView = contentView.findViewById(R.id.tv_reset);
        continueView = contentView.findViewById(R.id.tvContinue);
        // Reset opens a publish page without the record and removes the Hawk entry stored under
        // the cache key.
        resetView.setOnClickListener((v)->{
            ARouter.getInstance().build("/common/SingleFragmentActivity")
                    .withString("FragmentPath", "/crowd/PublishGoodsFm")
                    .navigation();
            Hawk.delete(CommonUtils.getCacheKey());

            dismiss();
        });

        continueView.setOnClickListener((v)->{
            // Continue passes the commodity under that same cache key, with isModify and
            // isModifyFromLocal both true.
            ARouter.getInstance().build("/common/SingleFragmentActivity")
                    .withSerializable(CommonUtils.getCacheKey(), commodity)
                    .withString("FragmentPath", "/crowd/PublishGoodsFm")
                    .withBoolean("isModify",true)
                    .withBoolean("isModifyFromLocal",true)
                    .navigation();
            dismiss();
        });
    }
    private void initListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();   //获取dialog布局的Params对象
        // A color of 0 is fully transparent, so only the inflated layout draws a background.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        screenWidth = CommonUtils.getScreenSize(getContext())[0];
        screenHeight = CommonUtils.getScreenSize(getContext())[1];
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is 95% of the screen width, e.g. 1080 px becomes 1026 px; height follows the
        // content.
        params.width = (int) (screenWidth * 0.95f);
        params.dimAmount = 0.6f; //设置背景透明度
        params.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(params);
    }

    @Override
    public void show() {
        super.show();
    }

    public void showCommodity(FarmerCommodityVo commodityVo){
        commodity = commodityVo;
        // commodityVo must not be null, since its fields are read at once; the views are filled
        // before super.show() displays them.
        ImageLoader.getInstance().loadImageWithPlaceholder(context,commodity.headImg,goodsImage,R.drawable.bg_crowd);
        goodsNameView.setText(commodity.commodityName);
        super.show();
    }
}
