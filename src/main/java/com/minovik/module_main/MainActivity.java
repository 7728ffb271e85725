/*
 * Main screen that holds three tab fragments in one container, taken from the router-injected
 * home, crowd and mine providers. initView shows the home fragment first. Later switches go
 * through selectTab, which checks login for the crowd and mine tabs, then switchContent, which
 * hides the current fragment and adds or shows the target, and finally updates the three bottom
 * items. currentFragment is the state linking these steps. initData also starts an update check; a
 * declined version is remembered in Hawk so its dialog is not shown again.
 */
package com.minovik.module_main;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.BaseApplication;
import com.minovik.lib_common.base.CheckPermissionsActivity;
import com.minovik.lib_common.bean.CheckUpdate;
import com.minovik.lib_common.token.TokenEventService;
import com.minovik.lib_common.manager.ActivityStackManager;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.provider.ICrowdProvider;
import com.minovik.lib_common.provider.IHomeProvider;
import com.minovik.lib_common.provider.IMineProvider;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.DialogManager;
import com.minovik.lib_common.util.PermissionChecker;
import com.minovik.lib_interface.mvp.contract.UpdateContract;
import com.minovik.lib_interface.presenter.CheckUpdatePresenter;
import com.minovik.module_main.bean.MainTab;
import com.trello.rxlifecycle2.LifecycleProvider;

@Route(path = "/main/MainActivity")
public class MainActivity extends CheckPermissionsActivity implements UpdateContract.View2,
        DialogManager.UpdateListener {
    protected final static String TAG = MainActivity.class.getSimpleName();
    @Autowired(name = "/home/HomeFragment")
    IHomeProvider homeProvider;

    @Autowired(name = "/crowd/CrowdFragment")
    ICrowdProvider crowdProvider;

    @Autowired(name = "/mine/MineFragment")
    IMineProvider mineProvider;

    @BindView(R.id.frame_content)
    FrameLayout mFrameContent;
    @BindView(R.id.navigation_home)
    NagviItemlayout mNavigationHome;
    @BindView(R.id.navigation_crowd)
    NagviItemlayout mNavigationCrowd;
    @BindView(R.id.navigation_mine)
    NagviItemlayout mNavigationMine;
    private final int POSITION_HOME = 0;
    private final int POSITION_CROWD = 1;
    private final int POSITION_MINE = 2;
    private Fragment homeFragment;
    private Fragment mineFragment;
    private Fragment crowdFragment;
    private Fragment currentFragment;
    CheckUpdatePresenter presenter = new CheckUpdatePresenter();

    @Override
    public void onCancel(String version) {
        // Remembers the declined version; getUpdateInfoSuccess skips the dialog while the server's
        // lastVersion equals this stored value.
        com.orhanobut.hawk.Hawk.put("IGNORE_UPDATE_VERSION", version);
    }

    @Override
    public void onUpdate(CheckUpdate info) {
        // Storage write permission is requested before UpdateCheckCallback receives the
        // update info.
        PermissionChecker.requestPermissions(this, getSupportFragmentManager(), "permission_type_update",
                new UpdateCheckCallback(this, info),
                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected IMvpPresenter[] setupLayout() {
        // Hands the update presenter to the inherited setup.
        return new IMvpPresenter[]{presenter};
    }

    @Override
    protected void initData() {
        // Checks for an Android update using the installed version name, with null as the first
        // argument.
        presenter.checkUpdate(null, "ANDROID", CommonUtils.getVersionName(BaseApplication.getContext()));
    }

    @Override
    public void getUpdateInfoSuccess(CheckUpdate update) {
        // The dialog needs an update flagged updatable with a non-empty download URL; otherwise
        // nothing is shown.
        if (update != null && update.updatable && !TextUtils.isEmpty(update.updateUrl)) {
            // Skip the dialog for a version the user chose to ignore
            if (!com.orhanobut.hawk.Hawk.contains("IGNORE_UPDATE_VERSION")
                    || !com.orhanobut.hawk.Hawk.get("IGNORE_UPDATE_VERSION").equals(update.lastVersion)) {
                DialogManager.showUpdateDialog(this, getSupportFragmentManager(), update, this);
            }
        }
    }

    @Override
    protected void initView() {
        // Each provider may be absent; its fragment then stays null and switchContent ignores
        // switches to or from it.
        if (homeProvider != null)
            homeFragment = homeProvider.getHomeFragment();
        if (crowdProvider != null)
            crowdFragment = crowdProvider.getCrowdFragment();
        if (mineProvider != null)
            mineFragment = mineProvider.getMineFragment();
        // With no home fragment, currentFragment stays null, so switchContent returns early for
        // every tab while the bottom highlights still change.
        currentFragment = homeFragment;
        initNavigationItems();
        //初始化
        if (homeFragment != null) {
            // replace puts home into the container under its label tag; later tabs are added
            // beside it and toggled with hide and show.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.frame_content, homeFragment, MainTab.HOME.label)
                    .commit();
            mNavigationHome.setSelect(true);
        }
        bindPushRegistrationId();
    }

    private void bindPushRegistrationId() {
        // The push registration id may be empty; binding it and caching it under "registrationId"
        // happen only when one exists.
        String id = JPushInterface.getRegistrationID(getApplicationContext());
        if (!TextUtils.isEmpty(id)) {
            TokenEventService.getInstance(this).requestPublishBinding(id);
            com.orhanobut.hawk.Hawk.put("registrationId", id);
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.ac_main;
    }

    @Override
    public boolean isToolBarEnabled() {
        return false;
    }


    @OnClick({R.id.navigation_home, R.id.navigation_crowd, R.id.navigation_mine})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigation_home:
                selectTab(POSITION_HOME);
                break;
            case R.id.navigation_crowd:
                selectTab(POSITION_CROWD);
                break;
            case R.id.navigation_mine:
                selectTab(POSITION_MINE);
                break;
        }
    }

    /**
     * Crowd and mine need cached user info; without it the login page opens and the method returns
     * before the highlights move, so the current tab stays selected. An unknown position switches
     * nothing but clears all three highlights.
     */
    private void selectTab(int position) {
        switch (position) {
            case POSITION_HOME:
                switchContent(currentFragment, homeFragment, MainTab.HOME.label);
                currentFragment = homeFragment;
                break;
            case POSITION_CROWD:
                if (CommonUtils.isUserInfoCached()) {
                    switchContent(currentFragment, crowdFragment, MainTab.CROWD.label);
                    currentFragment = crowdFragment;
                } else {
                    openLoginPage();
                    return;
                }
                break;
            case POSITION_MINE:
                if (CommonUtils.isUserInfoCached()) {
                    switchContent(currentFragment, mineFragment, MainTab.MINE.label);
                    currentFragment = mineFragment;
                } else {
                    openLoginPage();
                    return;
                }
                break;
        }

        mNavigationHome.setSelect(position == POSITION_HOME);
        mNavigationCrowd.setSelect(position == POSITION_CROWD);
        mNavigationMine.setSelect(position == POSITION_MINE);
    }

    /**
     * Public entry for changing tab from outside, with the same login checks as a tap.
     */
    public void setCurrentFragment(int position) {
        selectTab(position);
    }

    @Override
    public String getTootBarTitle() {
        return "欢迎来到我的农场";
    }

    @Override
    public void onBackPressed() {
        // super is not called, so default back handling never runs; the activity stack manager's
        // exitApp handles the key instead.
        ActivityStackManager.getInstance().exitApp();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing "position" means home (0); an intent with position 2, for example, selects
        // mine, subject to the login check.
        int position = intent.getIntExtra("position", 0);

        selectTab(position);
        if (intent.hasExtra("isRefresh")) {
            boolean isRefresh = intent.getBooleanExtra("isRefresh", false);
            // Only a home intent with isRefresh true passes the fragment back to the home
            // provider.
            if (position == 0 && isRefresh && homeProvider != null) {
                homeProvider.setHomeFragment(homeFragment);
            }
        }
    }

    private void openLoginPage() {
        ARouter.getInstance()
                .build("/login/LoginActivity")
                .greenChannel()
                .navigation();
    }

    private void initNavigationItems() {
        mNavigationHome.setItem(R.drawable.ic_bottom_trip, "首页");
        mNavigationCrowd.setItem(R.drawable.ic_bottom_discover, "农场");
        mNavigationMine.setItem(R.drawable.ic_bottom_my, "账户");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DialogManager.dismissAll();
    }

    public void switchContent(Fragment from, Fragment to, String toLabel) {
        // Either fragment missing means no transaction at all.
        if (from == null || to == null) {
            return;
        }
        // commitAllowingStateLoss avoids an exception when a switch, for example from onNewIntent,
        // happens after the activity state was saved.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The first visit adds the fragment under its tag; later visits only show it, so each
        // tab's fragment stays alive across switches.
        if (!to.isAdded()) {
            // 先判断是否被add过
            transaction.hide(from).add(R.id.frame_content, to, toLabel).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
        } else {
            transaction.hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
        }
        // Runs the commit now, so isAdded is already true if the user switches back to this tab
        // right away.
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        // The activity itself is the lifecycle provider returned to the update contract.
        return MainActivity.this;
    }
}
