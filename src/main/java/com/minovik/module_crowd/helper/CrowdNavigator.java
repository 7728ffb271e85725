/*
 * Opens the crowd module's publishing, editing, promotion and recharge screens. Each screen is a
 * fragment hosted by the common SingleFragmentActivity and is reached through ARouter: the
 * fragment's route goes in the FragmentPath extra, along with the page's own extras. Publishing
 * first checks the Hawk cache under CommonUtils.getCacheKey(), and if a commodity is stored there
 * it is shown in a dialog instead of opening the page. The recharge dialog is put together here
 * from the styler and click listener in this package and is returned without being shown.
 */
package com.minovik.module_crowd.helper;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;

import com.orhanobut.hawk.Hawk;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.bean.FarmerCommodityVo;
import com.minovik.module_crowd.page.PublishGoodsDialog;
import com.timmy.tdialog.TDialog;

import java.lang.ref.WeakReference;

public class CrowdNavigator {

    public static void openPublishGoods(Context context) {
        // A cached commodity is shown in the publish dialog, otherwise the publish page opens
        if (Hawk.contains(CommonUtils.getCacheKey()) && Hawk.get(CommonUtils.getCacheKey()) != null) {
            // The stored value is cast without a check, so anything other than a FarmerCommodityVo
            // under this key throws a ClassCastException.
            FarmerCommodityVo farmerCommodityVo = (FarmerCommodityVo) Hawk.get(CommonUtils.getCacheKey());
            WeakReference<Context> contextWeakReference = new WeakReference<>(context);
            // The weak reference is read straight away while the parameter still holds the
            // context, so the dialog receives that same context.
            PublishGoodsDialog publishGoodsDialog = new PublishGoodsDialog(contextWeakReference.get());
            publishGoodsDialog.showCommodity(farmerCommodityVo);
        } else {
            ARouter.getInstance().build("/common/SingleFragmentActivity")
                    .withString("FragmentPath", "/crowd/PublishGoodsFm")
                    .navigation();
        }
    }

    /**
     * The isModify extra is always sent as true, and the parameter goes into isModifyFromLocal
     * instead. Request code 1112 sends the page's result back to the activity's onActivityResult.
     * commodityMainId is unboxed for withLong, so it must not be null.
     */
    public static void openEditGoods(Activity activity, String goodsStatus, Long commodityMainId, boolean isModify) {
        ARouter.getInstance().build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/crowd/PublishGoodsFm")
                .withBoolean("isModify", true)
                .withBoolean("isModifyFromLocal", isModify)
                .withString("goodsStatus", goodsStatus)
                .withLong("commodityMainId", commodityMainId)
                .navigation(activity, 1112);
    }

    public static void openPromotionConfig(String crowdHomeBusType, Long commodityMainId, boolean isModify, String commoditySpecId) {
        // The edit branch needs commodityMainId (unboxed, so it must not be null) and ignores
        // commoditySpecId. The default branch sends NORMAL as the way type with commoditySpecId
        // and ignores commodityMainId.
        if (isModify) {
            ARouter.getInstance().build("/common/SingleFragmentActivity")
                    .withString("FragmentPath", "/crowd/ConfigPromotionSchemeFm")
                    .withString("crowdHomeBusType", crowdHomeBusType)
                    .withLong("commodityMainId", commodityMainId)
                    .navigation();
        } else {
            ARouter.getInstance().build("/common/SingleFragmentActivity")
                    .withString("FragmentPath", "/crowd/DefaultPromotionFm")
                    .withString("Promote_way_type", "NORMAL")
                    .withString("commoditySpecId", commoditySpecId)
                    .withBoolean("isModify", false)
                    .withString("crowdHomeBusType", crowdHomeBusType)
                    .navigation();
        }
    }

    /**
     * The dialog is 80% of the screen width with a 60% dim behind it and does not close on outside
     * taps. Only the two listed ids reach RechargeDialogListener. The caller must show the
     * returned dialog.
     */
    public static TDialog createRechargeDialog(Context context, FragmentManager manager) {
        return new TDialog.Builder(manager)
                .setLayoutRes(R.layout.dialog_promote_recharge)
                .setScreenWidthAspect(context, 0.8f)
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setDialogAnimationRes(com.minovik.lib_common.R.style.dialogAnim)
                .setOnBindViewListener(new DialogButtonStyler(context))
                .addOnClickListener(new int[]{R.id.tv_cancel, R.id.tv_quer})
                .setOnViewClickListener(new RechargeDialogListener())
                .create();
    }
}
