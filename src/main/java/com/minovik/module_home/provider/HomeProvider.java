/*
 * ARouter-registered service through which other modules reach the home module. It builds the home
 * page, records which page is current, forwards the audit-status load to HomeUtils, and starts
 * publishing from the activity of the recorded page. homeFragment links these steps:
 * getHomeFragment and setHomeFragment write it, and openGoodsPublishPage reads it.
 */
package com.minovik.module_home.provider;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.provider.IHomeProvider;
import com.minovik.module_home.chart.HomeUtils;
import com.minovik.module_home.view.HomeFragment;

/**
 * Home模块提供给外部调用的入口. ARouter keeps one instance, so it remembers the home page it
 * handed out.
 */
@Route(path = "/home/HomeFragment")
public class HomeProvider implements IHomeProvider {

    private Fragment homeFragment;

    /**
     * Nothing needs setting up when ARouter creates the provider.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * With isRecreate the audit status only goes to the callback; without it the settlement page
     * that fits the status opens as well (the become-farmer tip calls (false, null)).
     */
    @Override
    public void loadHomeData(boolean isRecreate, ModelCallback modelCallback) {
        HomeUtils.loadAuditStatus(isRecreate, modelCallback);
    }

    @Override
    public Fragment getHomeFragment() {
        // Each call makes a new HomeFragment and replaces the recorded one.
        homeFragment = HomeFragment.newInstance();
        return homeFragment;
    }

    /**
     * Keeps the given page and reloads it when it is the home page.
     */
    @Override
    public void setHomeFragment(Fragment homeFragment) {
        this.homeFragment = homeFragment;
        // A page of another type, or null, is still recorded but not refreshed, and
        // openGoodsPublishPage then uses that page's activity.
        if (homeFragment instanceof HomeFragment) {
            ((HomeFragment) homeFragment).refresh();
        }
    }

    /**
     * Publishing runs on the activity of the home page; without one nothing opens.
     */
    @Override
    public void openGoodsPublishPage() {
        FragmentActivity activity = homeFragment != null ? homeFragment.getActivity() : null;
        if (activity != null) {
            HomeUtils.openGoodsPublishPage(activity);
        }
    }
}
