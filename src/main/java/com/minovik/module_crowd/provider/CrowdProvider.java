/*
 * Exposes the crowd module to other modules through the ICrowdProvider contract and is registered
 * with ARouter under the route in the annotation. It hands out the crowd fragment and starts
 * publishing through CrowdNavigator. It also shows the payment detail and payment state bottom
 * sheets, returning the sheet it shows so callers can keep a handle on it.
 */
package com.minovik.module_crowd.provider;

import android.content.Context;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.minovik.lib_common.provider.ICrowdProvider;
import com.minovik.lib_interface.bean.PromoteConfigPayWayBean;
import com.minovik.lib_interface.listener.OnActionListener;
import com.minovik.module_crowd.helper.CrowdNavigator;
import com.minovik.module_crowd.page.CrowdFragment;
import com.minovik.module_crowd.page.PayDetailDialog;
import com.minovik.module_crowd.page.PayStateDialog;

@Route(path = "/crowd/CrowdFragment")
public class CrowdProvider implements ICrowdProvider {
    @Override
    public void init(Context context) {

    }

    @Override
    public void initCrowd(Context context) {
        CrowdNavigator.openPublishGoods(context);
    }

    @Override
    public Fragment getCrowdFragment() {
        return CrowdFragment.newInstance();
    }

    @Override
    public BottomSheetDialogFragment showCrowdDialog(Object data, FragmentManager manager) {
        // instanceof is already false for null. Data of any other type shows nothing and returns
        // null, which callers must handle.
        if (data != null && data instanceof PromoteConfigPayWayBean) {
            PayDetailDialog payDetailDialog = new PayDetailDialog();
            payDetailDialog.showWithConfig((PromoteConfigPayWayBean) data, manager, "paydetail");
            return payDetailDialog;
        }
        return null;
    }

    @Override
    public BottomSheetDialogFragment showCrowdDialogWithData(String amount, FragmentManager manager, Object data) {
        PayStateDialog payStateDialog = new PayStateDialog();
        // The state sheet is shown whatever data is; a listener is attached only when data is an
        // OnActionListener.
        if (data != null && data instanceof OnActionListener) {
            payStateDialog.setListener((OnActionListener) data);
        }
        payStateDialog.showWithAmount(amount, manager, "payStatus");
        return payStateDialog;
    }

}
