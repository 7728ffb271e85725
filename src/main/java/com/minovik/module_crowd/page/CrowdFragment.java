/*
 * A tabbed page that holds three CrowdSubFragment pages under a custom toolbar. onViewReady builds
 * one sub-fragment per tab, passing each its type as "crowdTabType", and binds them to the
 * indicator and view pager through TabUtils. afterToolbarInit hides the back button, sets the
 * title and shows a right-hand icon that has its own click listener.
 */
package com.minovik.module_crowd.page;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.minovik.lib_common.base.BaseMvpFragment;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.provider.IHomeProvider;
import com.minovik.lib_common.util.TabUtils;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.R2;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CrowdFragment extends BaseMvpFragment{

    @BindView(R2.id.magicindicator)
    MagicIndicator mMagicindicator;
    @BindView(R2.id.viewpager)
    ViewPager mViewpager;
    /**
     * These are parallel arrays: index i pairs a tab title with its type. They must stay the same
     * length, because the loop indexes tabTypes with the bounds of tabTitles.
     */
    String[] tabTitles = {"一件代发", "落地配", "已下架"};
    String[] tabTypes = {"DROP_SHIPPING", "LANDING", "OFF"};
    /**
     * Rebuilt on each onViewReady and passed to TabUtils in tab order.
     */
    List<Fragment>fragments = new ArrayList<>();

    /**
     * Set by the generated ARouter injector from the "/home/HomeFragment" route, not by this
     * class.
     */
    @Autowired(name = "/home/HomeFragment")
    IHomeProvider homeProvider;

    /**
     * Factory method: it only creates a new instance.
     */
    public static CrowdFragment newInstance() {
        return new CrowdFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_crowd;
    }

    @Override
    protected void afterToolbarInit() {
        // The base setup runs first, and then the toolbar views it provides are adjusted.
        super.afterToolbarInit();
        //可以不需要返回按钮
        mBackView.setVisibility(View.GONE);
        mTitle.setText("我的农场");
        mRightView.setVisibility(View.VISIBLE);
        mRightView.setImageResource(R.mipmap.ic_to_promote);
        mRightView.setOnClickListener(new CrowdDialogClickListener(this));
    }
    @Override
    protected IMvpPresenter[] createPresenters() {
        return new IMvpPresenter[0];
    }


    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Cleared first so that a repeated onViewReady does not add a second set of pages.
        if (fragments != null && fragments.size() > 0) {
            fragments.clear();
        }

        for (int i = 0; i < tabTitles.length; i++) {
            Fragment fg = new CrowdSubFragment();
            Bundle bundle = new Bundle();
            bundle.putString("crowdTabType", tabTypes[i]);
            fg.setArguments(bundle);
            fragments.add(fg);
        }
        // The offscreen limit equals the tab count, 3, so every page stays alive while the user
        // switches tabs.
        mViewpager.setOffscreenPageLimit(tabTitles.length);
        // The child fragment manager is used because the pages are nested inside this fragment.
        TabUtils.bindTabs(mActivity, mMagicindicator, fragments, tabTitles, getChildFragmentManager(), mViewpager, true);
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

}
