/*
 * Base fragment that builds every screen inside a shared root layout. onCreateView inflates that
 * root, fills its ViewStubs with an optional toolbar and the subclass content, binds ButterKnife
 * and sets up the immersion status bar. Loading, load-error, network-error and no-data overlays
 * come from further stubs that are inflated on first use; after that the StateView methods only
 * show or hide them. loadData runs once the view is created, either at once or, when needLazyLoad
 * is true, only once the fragment is also visible to the user. ValueHolder events reach onEvent on
 * the main thread between onCreate and onDestroy.
 */
package com.minovik.lib_common.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;

import com.minovik.lib_common.R;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.util.EventBusHelper;
import com.minovik.lib_common.view.LoadErrorView;
import com.minovik.lib_common.view.LoadingView;
import com.minovik.lib_common.view.NetErrorView;
import com.minovik.lib_common.view.NoDataView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends RxFragment implements StateView {
    protected final static String TAG = BaseFragment.class.getSimpleName();
    /**
     * Host activity, cast in onCreate; a host that is not an RxAppCompatActivity fails there with
     * ClassCastException.
     */
    public RxAppCompatActivity mActivity;
    protected TextView mCenterTitle;
    protected Toolbar mToolbar;
    public TextView mTitle;
    protected TextView mRightText;
    protected ImageView mBackView;
    protected ImageView mRightView;
    protected NetErrorView netErrorView;
    protected NoDataView noDataView;
    protected LoadingView loadingView;
    protected LoadErrorView loadErrorView;
    public SmartRefreshLayout refreshLayout;
    /**
     * Inflated fragment_root, which holds every stub and container looked up in initViews.
     */
    protected View mView;
    private ViewStub toolbarStub;
    public View topView;
    public LinearLayout containerLayout;
    private RelativeLayout rootLayout;

    private ViewStub contentStub;
    private ViewStub initLoadingStub;
    private ViewStub transLoadingStub;
    private ViewStub noDataStub;
    private ViewStub errorStub;
    private Unbinder unbinder;
    public ImmersionBar immersionBar;
    /**
     * Together with userVisible, gates lazy loading in tryLoadData; both are reset after a load,
     * so one pair of events gives at most one loadData.
     */
    protected boolean viewCreated = false;
    protected boolean userVisible = false;

    /**
     * 返回一个用于显示界面的布局id
     */
    public abstract int getLayoutId();

    /**
     * 初始化view
     */
    public void initViews(final View view) {

        // Each lookup assumes fragment_root defines the id; initRefreshLayout dereferences
        // refreshLayout straight away, so that view must exist.
        toolbarStub = view.findViewById(R.id.view_stub_toolbar);
        topView = view.findViewById(R.id.view_top);
        containerLayout = view.findViewById(R.id.ll_base_container);
        rootLayout = view.findViewById(R.id.rl_container);
        refreshLayout = view.findViewById(R.id.smartrefreshlayout);
        initRefreshLayout();
        contentStub = view.findViewById(R.id.view_stub_content);
        contentStub = view.findViewById(R.id.view_stub_content);
        initLoadingStub = view.findViewById(R.id.view_stub_init_loading);
        transLoadingStub = view.findViewById(R.id.view_stub_trans_loading);
        noDataStub = view.findViewById(R.id.view_stub_nodata);
        errorStub = view.findViewById(R.id.view_stub_error);

        // The stub gets its layout before inflate, since a ViewStub cannot change layout
        // afterwards; with hasToolbar false the stub stays uninflated and mToolbar stays null.
        if (hasToolbar()) {
            toolbarStub.setLayoutResource(getToolbarLayoutId());
            initToolbar(toolbarStub.inflate());
        }

        // Content is inflated here, before ButterKnife.bind in onCreateView, so the bindings can
        // reach the subclass views.
        contentStub.setLayoutResource(getLayoutId());
        contentStub.inflate();

    }
    /**
     * 初始化下拉刷新view
     */
    public void initRefreshLayout() {
        // Refresh and load-more start disabled; a subclass overrides this to turn them on.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }
    /**
     * 关闭宿主Activity
     */
     protected void goBack(){
        mActivity.finish();
     }


    public int getToolbarLayoutId() {
        return R.layout.common_toolbar;
    }

    protected void initToolbar(View toolBar) {
        mToolbar = toolBar.findViewById(R.id.toolbar_root);
        mTitle = toolBar.findViewById(R.id.tv_title);
        mBackView = toolBar.findViewById(R.id.iv_back);
        mRightText = toolBar.findViewById(R.id.tv_right);
        mRightView = toolBar.findViewById(R.id.iv_right);
        // The back listener is set only when toolbar_root exists, and iv_back is then assumed
        // present too; a click goes through the activity's onBackPressed rather than finishing
        // directly as goBack does.
        if (mToolbar != null) {
            mBackView.setOnClickListener(view -> {
                mActivity.onBackPressed();
            }
            );
        }
        afterToolbarInit();
    }

    public boolean hasToolbar() {
        return false;
    }

    /**
     * 加载完成
     */
    @Override
    public void dismissLoadingView() {
        setLoadingVisible(false);
    }

    protected void afterToolbarInit() {

    }

    /**
     * 是否需要懒加载
     */
    protected boolean needLazyLoad() {
        return false;
    }

    /**
     * 初始化沉浸式状态栏
     */
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        immersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f);
        // With a toolbar, ImmersionBar pads the toolbar below the status bar; without one, the
        // container fits system windows so content is not drawn under it.
        if (hasToolbar() && mToolbar != null) {
            immersionBar.titleBar(mToolbar);
        } else {
            containerLayout.setFitsSystemWindows(true);
        }

        immersionBar.navigationBarEnable(true).init();
    }

    protected String getDefaultTitle() {
        return "";
    }

    /**
     * 加载网络失败
     */
    @Override
    public void hideLoadErrorView() {
        setLoadErrorVisible(false);
    }

    /**
     * 网络链接失败
     */
    @Override
    public void hideNetWorkErrView() {
        setNetErrorVisible(false);
    }

    /**
     * 无数据
     */
    @Override
    public void hideNoDataView() {
        setNoDataVisible(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for later use by goBack and the toolbar back button.
        mActivity = (RxAppCompatActivity) getActivity();
        // Lets ARouter fill this fragment's @Autowired fields before any view code reads them.
        ARouter.getInstance().inject(this);
        // Paired with the unregister in onDestroy; isEventBusEnabled should give the same answer
        // at both points so the two calls match.
        if (isEventBusEnabled()) {
            EventBusHelper.register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_root, container, false);
        initViews(mView);
        // Bound after initViews, so the content stub is already inflated; the unbinder is released
        // in onDestroy.
        unbinder = ButterKnife.bind(this, mView);
        initData();

        // Runs after initViews so initImmersionBar can tell whether a toolbar was inflated.
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreateView never ran, for example when the fragment is destroyed before its
        // view exists.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (isEventBusEnabled()) {
            EventBusHelper.unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public <T> void onEventBusCome(ValueHolder event) {
        // Null events are dropped; the rest go to onEvent, which subclasses override.
        if (event != null) {
            onEvent(event);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewReady runs before any loadData call, so views can be prepared first.
        onViewReady();
        viewCreated = true;
        // Without lazy loading, data loads on every view creation; with it, tryLoadData also waits
        // for visibility.
        if (needLazyLoad()) {
            tryLoadData();
        } else {
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Only a change to visible can start a load; hiding the fragment only clears userVisible.
        if (needLazyLoad()) {
            if (userVisible) {
                tryLoadData();
            }
        }
    }

    /**
     * Example: a pager calls setUserVisibleHint(true) before the view exists, so userVisible is
     * true, viewCreated is false, and nothing loads. onViewCreated then sets viewCreated, and this
     * call loads. Both flags are reset afterwards, so a later hide and show gives userVisible true
     * but viewCreated false, and no second load.
     */
    private void tryLoadData() {
        if (viewCreated && userVisible) {
            loadData();
            viewCreated = false;
            userVisible = false;
        }
    }

    /**
     * 加载失败
     */
    @Override
    public void showLoadErrorView() {
        setLoadErrorVisible(true);
    }

    /**
     * 加载中
     */

    @Override
    public void showLoadingView() {
        setLoadingVisible(true);
    }

    /**
     * 链接失败
     */
    @Override
    public void showNetWorkErrView() {
        setNetErrorVisible(true);
    }

    /**
     * 无数据
     */
    @Override
    public void showNoDataView() {
        setNoDataVisible(true);
    }

    /**
     * ● 请求数据失败显示页面
     */
    private void setNetErrorVisible(boolean visiable) {
        // Each overlay stub is inflated at most once, on the first show or hide call, because a
        // ViewStub cannot be inflated twice; after that only visibility changes. A hide call made
        // first still inflates the view, then hides it.
        if (netErrorView == null) {
            View networkErrorView = errorStub.inflate();
            netErrorView = networkErrorView.findViewById(R.id.view_net_error);
            netErrorView.setRefreshBtnClickListener(new FragmentNetErrorRetryListener(this));
        }
        netErrorView.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示无数据展示图
     */
    @Override
    public void showNoDataView(int rscId) {
        setNoDataVisibleWithImage(true, rscId);
    }

    private void setLoadErrorVisible(boolean visiable) {
        if (loadErrorView == null) {
            // The load-error view is taken from transLoadingStub, so view_load_error must be in
            // that stub's layout.
            View view = transLoadingStub.inflate();
            loadErrorView = view.findViewById(R.id.view_load_error);
            loadErrorView.setRefreshBtnClickListener(new FragmentLoadErrorRetryListener(this));
        }
        loadErrorView.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    private void setLoadingVisible(boolean visiable) {
        if (loadingView == null) {
            View view = initLoadingStub.inflate();
            loadingView = view.findViewById(R.id.view_loading);
        }
        loadingView.setVisibility(visiable ? View.VISIBLE : View.GONE);
        // The view's own loading flag follows its visibility.
        loadingView.setLoading(visiable);
    }

    private void setNoDataVisible(boolean visible) {
        if (noDataView == null) {
            View view = noDataStub.inflate();
            noDataView = view.findViewById(R.id.view_no_data);
            noDataView.setRefreshBtnClickListener(new FragmentNoDataRetryListener(this));
        }
        noDataView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }




   /**
    * The image is applied only when showing; hiding keeps whatever image was set last.
    */
   private void setNoDataVisibleWithImage(boolean visible, int resId) {
        setNoDataVisible(visible);
        if (visible) {
            noDataView.setEmptyImg(resId);
        }
    }

    /**
     * 刷新
     */
    public abstract void loadData();


    /**
     * Called from onCreateView after ButterKnife binding and before the immersion bar is set up,
     * so bound views are available.
     */
    public void initData() {

    }

    /**
     * 当界面已经就绪可以更新View时
     */
    public void onViewReady() {

    }

    /**
     * An event with code 6 hides the loading view; an override that skips super loses this.
     */
    protected void onEvent(ValueHolder event) {
        if (event.getCode() == 6) {
            dismissLoadingView();
        }
    }

    /**
     * 获取顶部状态栏高度
     */
    public int getStatusBarHeight(Context mContext) {
        int result = 0;
        Resources resources = mContext.getResources();
        // Looks up the platform dimen by name; if it were absent the id would be 0, and
        // getDimensionPixelSize would throw Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        result = resources.getDimensionPixelSize(resourceId);
        return result;
    }


    /**
     * Returning false skips both the register in onCreate and the unregister in onDestroy.
     */
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 是否沉浸
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }


}
