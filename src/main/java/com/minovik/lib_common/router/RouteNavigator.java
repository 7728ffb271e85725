/*
 * Resolves an ARouter path to a fragment instance and hands it the given extras as arguments.
 */
package com.minovik.lib_common.router;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.base.BaseFragment;

/**
 * Builds route targets by their ARouter path.
 */
public class RouteNavigator {

    /**
     * The fragment of the route, with the extras as its arguments; null when no fragment route has
     * this path.
     */
    public static BaseFragment getFragment(String path, Bundle extras) {
        Object target = ARouter.getInstance().build(path).with(extras).navigation();
        // Any other navigation result, including null, counts as no fragment.
        if (!(target instanceof BaseFragment)) {
            return null;
        }
        BaseFragment fragment = (BaseFragment) target;
        // The bundle is set as the arguments here as well as being passed to the postcard.
        fragment.setArguments(extras);
        return fragment;
    }
}
