/*
 * Lets only logged-in farmers publish. A user with no cached info is sent to login, and a farmer
 * goes straight to CrowdNavigator.openPublishGoods. Anyone else sees the become-a-farmer tip, and
 * confirming it reloads home data through the given provider.
 */
package com.minovik.module_crowd.helper;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.minovik.lib_common.provider.IHomeProvider;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.DialogManager;
import com.minovik.module_crowd.R;

public class FarmerGuard {

    public static void requireFarmer(Context context, FragmentManager manager,
                                     IHomeProvider provider) {
        if (!CommonUtils.isUserInfoCached()) {
            CommonUtils.navigateToLogin();
        } else {
            // Reached only after the cache check, so getCurrentUser() is read only when user info
            // exists.
            if (CommonUtils.getCurrentUser().farmer) {
                CrowdNavigator.openPublishGoods(context);
            } else {
                showBecomeFarmerTip(context, manager, provider);
            }
        }
    }

    private static void showBecomeFarmerTip(Context context, FragmentManager manager,
                                            IHomeProvider provider) {
        String tip = context.getResources().getString(R.string.tip_tobefarmer);
        DialogManager.showMessage(context, manager, tip, new FarmerTipCallback(provider));
    }
}
