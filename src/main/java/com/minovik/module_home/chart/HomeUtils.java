/*
 * Static entries for the home module. loadAuditStatus subscribes the repository's audit-status
 * request with an AuditStatusSubscriber, which calls openSettlement to route to the tip page or
 * the result page by that status. openGoodsPublishPage sends the user to login, to the crowd
 * module's publish flow, or to a become-farmer dialog whose confirm runs loadAuditStatus(false,
 * null). Pages open by ARouter path inside SingleFragmentActivity, so the path strings here must
 * match the registered routes.
 */
package com.minovik.module_home.chart;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_common.provider.ICrowdProvider;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.DialogManager;
import com.minovik.module_home.R;
import com.minovik.module_home.bean.AuditStatusBean;
import com.minovik.module_home.constants.HomeKeys;
import com.minovik.module_home.repository.HomeRepository;

/**
 * Settlement and publishing entries shared by the home page and the home provider.
 */
public class HomeUtils {

    /**
     * Loads the farmer's settlement audit status. With onlyLoad the status only goes to the
     * callback (the result page shows it itself); otherwise the matching settlement page opens
     * too. The callback may be null.
     */
    public static void loadAuditStatus(boolean onlyLoad, ModelCallback callback) {
        RxHelper.toSubscribe(HomeRepository.getInstance().getAuditStatus(), new AuditStatusSubscriber(onlyLoad, callback));
    }

    /**
     * Nothing applied for yet opens the introduction with the deposit and agreement; any
     * application opens its audit result.
     */
    static void openSettlement(AuditStatusBean bean) {
        // The status counts as absent when haveApply is false or status is empty, e.g. haveApply
        // true with status "" still shows the tip page.
        if (!bean.haveApply || TextUtils.isEmpty(bean.status)) {
            ARouter.getInstance().build("/common/SingleFragmentActivity")
                    .withString("FragmentPath", "/home/FarmSettlementTipFm")
                    .withString(HomeKeys.depositKey, bean.deposit)
                    .withString(HomeKeys.agreementNameKey, bean.agreementName)
                    .withString(HomeKeys.agreementUrlKey, bean.agreementUrl)
                    .withBoolean(HomeKeys.haveAgreementKey, bean.haveAgreement)
                    .navigation();
        } else {
            // The whole bean is passed as a Serializable under auditStatusBeanKey, rather than
            // field by field as on the tip page.
            ARouter.getInstance().build("/common/SingleFragmentActivity")
                    .withString("FragmentPath", "/home/FarmSettlementResultFm")
                    .withSerializable(HomeKeys.auditStatusBeanKey, bean)
                    .navigation();
        }
    }

    /**
     * Without a cached user the login opens; a farmer gets the publish flow of the Farm module
     * (draft dialog or the publish page); anyone else is asked to apply for settlement first.
     */
    public static void openGoodsPublishPage(FragmentActivity activity) {
        if (!CommonUtils.isUserInfoCached()) {
            CommonUtils.navigateToLogin();
            return;
        }
        if (CommonUtils.getCurrentUser().farmer) {
            // The crowd module is looked up by route and cast to ICrowdProvider; a null result
            // means no provider, and nothing opens.
            ICrowdProvider crowdProvider = (ICrowdProvider) ARouter.getInstance().build("/crowd/CrowdFragment").navigation();
            if (crowdProvider != null) {
                crowdProvider.initCrowd(activity);
            }
        } else {
            // The tip's listener opens the settlement page on confirm; cancel and dismiss do
            // nothing.
            DialogManager.showMessage(activity, activity.getSupportFragmentManager(),
                    activity.getString(R.string.tip_tobefarmer), new SettleTipListener());
        }
    }
}
