/*
 * Gives every page activity a fixed start-up sequence and shared state handling. onCreate
 * registers the activity, injects ARouter fields, builds the view tree from fragment_root and
 * binds ButterKnife. It then optionally registers EventBus and sets up the immersion bar, and
 * finally calls initView, initListener and initData in that order. Each of the four state views
 * (loading, no data, load error, net error) sits in its own ViewStub and is inflated the first
 * time a show or hide call reaches it. onDestroy undoes the registrations.
 */
package com.minovik.lib_common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.minovik.lib_common.R;
import com.minovik.lib_common.manager.ActivityStackManager;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.util.EventBusHelper;
import com.minovik.lib_common.view.LoadErrorView;
import com.minovik.lib_common.view.LoadingView;
import com.minovik.lib_common.view.NetErrorView;
import com.minovik.lib_common.view.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the activities, the twin of BaseFragment: the page layout from onBindLayout() goes into
 * the shared fragment_root layout, under an optional toolbar and inside a SmartRefreshLayout whose
 * refresh and load-more start switched off. The state views are inflated on first use. The
 * toolbar, immersion bar and EventBus are switched on or off by overriding the is* hooks.
 */
public abstract class BaseAppConpatActivity extends RxAppCompatActivity implements StateView {
    protected final static String TAG = BaseAppConpatActivity.class.getSimpleName();
    protected Toolbar mToolbar;
    protected TextView titleView;
    protected ImageView backImageView;
    protected ImageView closeImageView;
    protected ImmersionBar mImmersionBar;
    /**
     * Public so that other code can switch refresh or load-more back on; both start disabled in
     * initContentView.
     */
    public SmartRefreshLayout refreshLayout;
    protected LinearLayout containerLayout;
    protected NetErrorView netErrorView;
    protected NoDataView noDataView;
    protected LoadingView loadingView;
    protected LoadErrorView loadErrorView;

    /**
     * Kept until first use; a stub can be inflated only once, which is why each setter checks its
     * view field for null before inflating.
     */
    private ViewStub initLoadingStub;
    private ViewStub transLoadingStub;
    private ViewStub noDataStub;
    private ViewStub errorStub;
    private Unbinder unbinder;

    /**
     * 返回页面布局id
     */
    public abstract int onBindLayout();

    /**
     * 初始化view
     */
    protected void initView() {
    }

    protected void initListener() {
    }

    /**
     * 加载数据; the retry buttons of the state views call it again.
     */
    protected void initData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().addActivity(this);
        // Injection runs before the layout is built, so injected fields are already set when
        // onBindLayout and initView run.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.fragment_root);
        initContentView();
        // Binding must follow initContentView, because the page layout is only in the tree once
        // the content stub is inflated; binding earlier would miss its views.
        unbinder = ButterKnife.bind(this);
        // Registered before initData, so events posted while the data loads reach this page.
        if (isEventBusEnabled()) {
            EventBusHelper.register(this);
        }
        // Runs after the toolbar has been inflated, because initImmersionBar reads mToolbar.
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        initView();
        initListener();
        initData();
    }

    private void initContentView() {
        containerLayout = findViewById(R.id.ll_base_container);
        refreshLayout = findViewById(R.id.smartrefreshlayout);
        // Both start off, and turning them on is left to the page.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        initLoadingStub = findViewById(R.id.view_stub_init_loading);
        transLoadingStub = findViewById(R.id.view_stub_trans_loading);
        noDataStub = findViewById(R.id.view_stub_nodata);
        errorStub = findViewById(R.id.view_stub_error);
        // When the toolbar is disabled its stub is never inflated, so mToolbar, titleView,
        // backImageView and closeImageView stay null.
        if (isToolBarEnabled()) {
            ViewStub toolbarStub = findViewById(R.id.view_stub_toolbar);
            toolbarStub.setLayoutResource(R.layout.common_toolbar);
            initToolbar(toolbarStub.inflate());
        }
        ViewStub contentStub = findViewById(R.id.view_stub_content);
        // onBindLayout must return a valid layout id, because ViewStub.inflate throws when the
        // layout resource is 0.
        contentStub.setLayoutResource(onBindLayout());
        contentStub.inflate();
    }

    private void initToolbar(View toolBar) {
        mToolbar = toolBar.findViewById(R.id.toolbar_root);
        titleView = toolBar.findViewById(R.id.tv_title);
        backImageView = toolBar.findViewById(R.id.iv_back);
        closeImageView = toolBar.findViewById(R.id.iv_close);
        // The title is set before onToolbarReady, so a page can still change it there.
        titleView.setText(getTootBarTitle());
        backImageView.setOnClickListener(new BackClickListener(this));
        // The close button's visibility is decided after this hook, so a page must set its click
        // listener here for the button to show.
        onToolbarReady();
        // The close button shows only on pages that give it an action.
        if (closeImageView != null) {
            closeImageView.setVisibility(closeImageView.hasOnClickListeners() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Runs once the toolbar views are found, before initView.
     */
    protected void onToolbarReady() {
    }

    /**
     * Empty by default, which leaves the title blank.
     */
    public String getTootBarTitle() {
        return "";
    }

    public boolean isToolBarEnabled() {
        return true;
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Read again in onDestroy, so it must return the same value for the whole life of the
     * activity; otherwise the unregister would not match the register.
     */
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * 初始化沉浸式状态栏
     */
    protected void initImmersionBar() {
        // Dark status-bar icons; where dark icons are not supported, ImmersionBar darkens the bar
        // by 0.2 instead.
        mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true, 0.2f);
        // With a toolbar, the toolbar is moved below the status bar; without one the content fits
        // the system windows.
        if (mToolbar != null) {
            mImmersionBar.titleBar(mToolbar);
        } else {
            containerLayout.setFitsSystemWindows(true);
        }
        // Nothing is applied to the window until init runs with the whole configuration.
        mImmersionBar.navigationBarEnable(true).init();
    }

    /**
     * Delivered on the main thread; null events are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(ValueHolder event) {
        if (event != null) {
            handleEvent(event);
        }
    }

    /**
     * Overrides should call super to keep the code 6 handling.
     */
    protected void handleEvent(ValueHolder event) {
        // Code 6 (a request failed) hides the loading view, as in BaseFragment.
        if (event.getCode() == 6) {
            dismissLoadingView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only when onCreate did not reach the ButterKnife bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (isEventBusEnabled()) {
            EventBusHelper.unregister(this);
        }
        // Removed last, so the activity stays in ActivityStackManager until the rest of its
        // teardown is done.
        ActivityStackManager.getInstance().removeActivity(this);
    }

    @Override
    public void showLoadingView() {
        setLoadingVisible(true);
    }

    @Override
    public void dismissLoadingView() {
        setLoadingVisible(false);
    }

    @Override
    public void showNoDataView() {
        setNoDataVisible(true);
    }

    @Override
    public void showNoDataView(int resId) {
        // setNoDataVisible has just inflated the view if needed, so noDataView is not null when
        // the image is set.
        setNoDataVisible(true);
        noDataView.setEmptyImg(resId);
    }

    @Override
    public void hideNoDataView() {
        // A hide before any show still inflates the stub, only to hide it.
        setNoDataVisible(false);
    }

    @Override
    public void showLoadErrorView() {
        setLoadErrorVisible(true);
    }

    @Override
    public void hideLoadErrorView() {
        setLoadErrorVisible(false);
    }

    @Override
    public void showNetWorkErrView() {
        setNetErrorVisible(true);
    }

    @Override
    public void hideNetWorkErrView() {
        setNetErrorVisible(false);
    }

    private void setLoadingVisible(boolean visible) {
        if (loadingView == null) {
            View view = initLoadingStub.inflate();
            loadingView = view.findViewById(R.id.view_loading);
        }
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // setLoading gets the same flag as the visibility.
        loadingView.setLoading(visible);
    }

    private void setNoDataVisible(boolean visible) {
        if (noDataView == null) {
            View view = noDataStub.inflate();
            noDataView = view.findViewById(R.id.view_no_data);
            // The retry listener is attached once, when the view is inflated.
            noDataView.setRefreshBtnClickListener(new NoDataRetryListener(this));
        }
        noDataView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setLoadErrorVisible(boolean visible) {
        if (loadErrorView == null) {
            // The load-error view lives in transLoadingStub and the net-error view in errorStub;
            // the view ids inside those layouts must match, or findViewById returns null and the
            // next line throws.
            View view = transLoadingStub.inflate();
            loadErrorView = view.findViewById(R.id.view_load_error);
            loadErrorView.setRefreshBtnClickListener(new LoadErrorRetryListener(this));
        }
        loadErrorView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setNetErrorVisible(boolean visible) {
        if (netErrorView == null) {
            View view = errorStub.inflate();
            netErrorView = view.findViewById(R.id.view_net_error);
            netErrorView.setRefreshBtnClickListener(new NetErrorRetryListener(this));
        }
        netErrorView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
