/*
 * Runs the settings screen, where taps on personal info, safety center, update check, the two web
 * agreements and logout are routed through one onClick. The update check goes through
 * CheckUpdatePresenter, and its reply lands in getUpdateInfoSuccess. That method may show an
 * update dialog with this fragment as listener, and its onUpdate asks for storage write permission
 * before UpdateCheckCallback takes over. Logout visibility is set from stored login data in
 * onViewReady and then kept current by ValueHolder events in onEvent.
 */
package com.minovik.module_mine.page;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.BaseApplication;
import com.minovik.lib_common.base.BaseMvpFragment;
import com.minovik.lib_common.bean.CheckUpdate;
import com.minovik.lib_common.net.api.ApiConfig;
import com.minovik.lib_common.net.root.IMvpPresenter;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.DialogManager;
import com.minovik.lib_common.util.PermissionChecker;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.lib_interface.mvp.contract.UpdateContract;
import com.minovik.lib_interface.presenter.CheckUpdatePresenter;
import com.minovik.module_mine.R;
import com.minovik.module_mine.R2;
import com.trello.rxlifecycle2.LifecycleProvider;

@Route(path = "/mine/SettingFragment")
public class SettingFragment extends BaseMvpFragment implements UpdateContract.View2, DialogManager.UpdateListener {
    @BindView(R2.id.tv_personal_info)
    TextView mTvPersonalInfo;
    @BindView(R2.id.tv_safe_center)
    TextView mTvSafeCenter;
    @BindView(R2.id.tv_check_update)
    TextView mTvCheckUpdate;
    @BindView(R2.id.tv_exit_login)
    TextView mTvExitLogin;
    @BindView(R2.id.tv_version_name)
    TextView mTvVersionName;
    @BindView(R2.id.tv_privacy_policy) TextView mTvPrivacyPolicy;
    @BindView(R2.id.tv_service_protocal)
    TextView mTvServiceProtocal;
    /**
     * The single presenter this fragment hands to BaseMvpFragment through createPresenters.
     */
    CheckUpdatePresenter presenter = new CheckUpdatePresenter();

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_setting;
    }

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        mTitle.setText("设置");
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    protected IMvpPresenter[] createPresenters() {
        return new IMvpPresenter[]{presenter};
    }


    @Override
    public void onViewReady() {
        super.onViewReady();
        // 是否登陆过
        boolean login = com.orhanobut.hawk.Hawk.contains("com.dianchou.dcpro.utils.Constants_USerInfo_Key")
                && com.orhanobut.hawk.Hawk.get("com.dianchou.dcpro.utils.Constants_USerInfo_Key") != null;

        // A login needs both the key and a non-null stored value; a key stored with a null value
        // still hides the logout entry.
        if (login) {
            mTvExitLogin.setVisibility(View.VISIBLE);
        } else {
            mTvExitLogin.setVisibility(View.GONE);
        }
        mTvVersionName.setText(CommonUtils.getVersionName(mActivity));
    }

    @OnClick({R2.id.tv_personal_info,R2.id.tv_safe_center, R2.id.tv_check_update, R2.id.tv_service_protocal, R2.id.tv_privacy_policy, R2.id.tv_exit_login})
    public void onClick(View view) {
        // Ids are compared in an if-chain rather than a switch because resource ids in a library
        // module are not compile-time constants.
        int i = view.getId();
        if (i == R.id.tv_personal_info) {
            openPersonInfo();
        } else if (i == R.id.tv_safe_center) {
            openSafeCenter();
        } else if (i == R.id.tv_check_update) {
            checkUpdate();
        } else if (i == R.id.tv_service_protocal) {
            openServiceProtocol();
        } else if (i == R.id.tv_privacy_policy) {
            openUserProtocol();
        } else if (i == R.id.tv_exit_login) {
            exitLogin();
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * 检测更新
     */
    private void checkUpdate() {
        // Sends the platform tag "ANDROID" and the installed version name, with null as the first
        // argument. The reply is delivered to getUpdateInfoSuccess.
        presenter.checkUpdate(null, "ANDROID", CommonUtils.getVersionName(BaseApplication.getContext()));
    }

    /**
     * 退出登陆
     */
    private void exitLogin() {
        // This only shows a confirmation dialog; what happens on confirm is left to
        // LogoutDialogListener, which receives this fragment.
        DialogManager.showMessageWithContent(mActivity, mActivity.getSupportFragmentManager(), "退出登录", "您确定要退出登录吗？", new LogoutDialogListener(this));
    }

    /**
     * 打开用户协议
     */
    private void openUserProtocol() {
        // The two strings are plainly concatenated, so the H5 base url and the path constant must
        // agree on the slash between them. openServiceProtocol builds its url the same way.
        String url = String.format("%s%s", ApiConfig.HttpUrlConfig.server_H5_url, ApiConfig.protocol.userProtocol);
        ARouter.getInstance()
                .build("/common/WebActivity")
                .withString("url", url)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();

    }

    /**
     * 打开服务协议
     */
    private void openServiceProtocol() {
        String url = String.format("%s%s", ApiConfig.HttpUrlConfig.server_H5_url, ApiConfig.protocol.serviceProtocol);
        ARouter.getInstance()
                .build("/common/WebActivity")
                .withString("url", url)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /**
     * 进入个人信息界面
     */
    private void openPersonInfo() {
        // Personal info and safety center are fragments hosted by the common single-fragment
        // activity, selected by the FragmentPath route string.
        ARouter.getInstance()
                .build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/mine/PersonInfoFragment")
                .navigation();
    }

    /**
     * 进入安全中心
     */
    private void openSafeCenter() {
        ARouter.getInstance()
                .build("/common/SingleFragmentActivity")
                .withString("FragmentPath", "/mine/SafeCenterFragment")
                .navigation();
    }

    /**
     * 更新检测监听
     */
    @Override
    public void onUpdate(CheckUpdate result) {
        // Storage write permission is requested under "permission_type_update". The update result
        // is handed to UpdateCheckCallback, which PermissionChecker calls with the outcome.
        PermissionChecker.requestPermissions(mActivity, getChildFragmentManager(), "permission_type_update", new UpdateCheckCallback(this, result), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override
    protected void onEvent(ValueHolder holder) {
        super.onEvent(holder);
        // Code 0 shows the logout entry and code 1 hides it. Any other code leaves the entry
        // unchanged.
        if (holder.getCode() == 0) {
            mTvExitLogin.setVisibility(View.VISIBLE);
        } else if (holder.getCode() == 1) {
            mTvExitLogin.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUpdateInfoSuccess(CheckUpdate result) {
        // A null result takes the same branch as a non-updatable one. An updatable result with an
        // empty update url shows a toast instead of the dialog.
        if (result != null && result.updatable) {
            if (TextUtils.isEmpty(result.updateUrl)) {
                ToastUtils.showToast("更新链接为空");
            } else {
                DialogManager.showUpdateDialog(mActivity, getChildFragmentManager(), result, this);
            }
        } else {
            ToastUtils.showToast("已经是最新版本");
        }
    }

    @Override
    public LifecycleProvider getRxLifecycle() {
        // The fragment itself is the Rx lifecycle provider, so presenter requests can be tied to
        // its lifecycle.
        return this;
    }

    /**
     * Dismissing a dialog requires no action on this screen.
     */
    @Override
    public void onCancel(String dialogType) {

    }
}
