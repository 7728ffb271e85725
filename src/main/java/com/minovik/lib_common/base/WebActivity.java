/*
 * Hosts a WebView that opens the page given in the "url" extra after adding model, tokenId and
 * isLogin query parameters, with the token taken from Hawk storage. The url field is shared state:
 * isOwnSite compares every host against it, so links, the localStorage token write and geolocation
 * are limited to that one host, while other links are handed to the system browser.
 * WebChromeHandler routes the page's file requests to an image picker, and onActivityResult passes
 * the picked item back to whichever callback is pending. The WebView is torn down in onDestroy
 * before the base class runs.
 */
package com.minovik.lib_common.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.minovik.lib_common.R;
import com.minovik.lib_common.bean.UserBean;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.EventBusHelper;

import org.json.JSONObject;

import com.orhanobut.hawk.Hawk;

/**
 * Registered under this route path so other modules can open it by path, passing a "url" extra and
 * optionally "isShowBar" and "type".
 */
@Route(path = "/common/WebActivity")
public class WebActivity extends BaseAppConpatActivity {
    View topView;
    private WebViewHandler webViewHandler;
    private WebChromeHandler chromeHandler;
    WebView webView;
    ProgressBar progressBar;
    /**
     * Starting page from the "url" extra, rewritten in place by replaceModel; its host is what
     * isOwnSite compares against, so it must be set before the WebView loads anything.
     */
    private String url;
    private String type;
    /**
     * Filled by injectLocalStorage only when the store holds the key; if it stays null,
     * String.valueOf turns it into the text "null" before it is written to localStorage.
     */
    String privateToken;

    /**
     * The two request codes tell onActivityResult which pending callback, the single-Uri or the
     * Uri-array one, receives the result.
     */
    private static final int REQUEST_CODE_FILE_CHOOSER = 1;
    private static final int REQUEST_CODE_IMAGE_CHOOSER = 2;

    /**
     * At most one callback of each kind is kept; opening a chooser again replaces the stored one.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    private UserBean userInfo = null;
    private boolean historyResetPending = false; // 标记是否需要重置浏览历史
    private boolean clearHistoryOnUpdate = false; // 标记是否需要在URL更新时清除历史

    /**
     * The toolbar is shown unless the caller passes isShowBar=false.
     */
    @Override
    public boolean isToolBarEnabled() {
        return getIntent().getBooleanExtra("isShowBar", true);
    }

    @Override
    protected void onToolbarReady() {
        super.onToolbarReady();
        mToolbar.setBackgroundResource(R.color.color_purple);
        backImageView.setImageResource(R.drawable.ic_back_white);
        titleView.setTextColor(getResources().getColor(R.color.color_white));
        backImageView.setOnClickListener(new ToolbarBackListener(this));
        closeImageView.setOnClickListener(new ToolbarCloseListener(this));
        getIntent().getStringExtra("type");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColor(R.color.color_purple).statusBarDarkFont(false).init();
    }

    @Override
    public int onBindLayout() {
        return R.layout.ac_web;
    }

    @Override
    protected void initData() {

    }

    /**
     * Order matters here: url must be read before replaceModel edits it, and the client, JS bridge
     * and chrome client must be attached before loadUrl so the first page already goes through
     * them.
     */
    @Override
    protected void initView() {
        topView = findViewById(R.id.top_view);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        url = getIntent().getStringExtra("url");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setDomStorageEnabled(true);
        // 设置缓存
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDatabaseEnabled(true);
        // With mixed content never allowed, a secure page will not load insecure subresources.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //设置缓存路径
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        if (CommonUtils.isSdkAtLeast21()) {
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        type = getIntent().getStringExtra("type");
        webViewHandler = new WebViewHandler();
        webView.setWebViewClient(webViewHandler);
        // The bridge is visible to page scripts as window.android; shouldOverrideUrlLoading keeps
        // only same-host links in this WebView.
        webView.addJavascriptInterface(new JsBridge(webView, this), "android");
        chromeHandler = new WebChromeHandler();
        webView.setWebChromeClient(chromeHandler);
       // The private token is used when stored, otherwise the plain token, which may itself be
       // null.
       String type = Hawk.get("com.dianchou.dcpro.utils.Constants_Pri_TokenId_Key") == null ? (String) Hawk.get("com.dianchou.dcpro.utils.Constants_TokenId_Key") : (String) Hawk.get("com.dianchou.dcpro.utils.Constants_Pri_TokenId_Key");
        // needLogin is false here, so isLogin in the URL depends only on whether a non-empty
        // private token is stored.
        replaceModel("1", type,false);
        webView.loadUrl(url);
    }

    /**
     * Only updates the url field; a caller must load the URL afterwards for the change to take
     * effect. Each name is looked for with a plain substring test on the whole URL, so the name
     * appearing anywhere, even in the path, selects the replace branch. Example: a URL with no
     * query, model "1", token "t" and no private token gains model=1, tokenId=t and isLogin=false.
     */
    public void replaceModel(String model, String token, boolean needLogin) {
        // 检查URL中是否包含model参数
        if (!url.contains("model")) {
            // 如果不包含，添加新的model参数
            url = CommonUtils.appendQueryParam(url, "model", model);
        } else {
            // 如果包含，替换现有的model参数
            url = CommonUtils.replaceQueryParam(url, "model", model);
        }

        // 检查URL中是否包含tokenId参数
        if (!url.contains("tokenId")) {
            // 如果不包含，添加新的tokenId参数
            url = CommonUtils.appendQueryParam(url, "tokenId", token);
        } else {
            // 如果包含，替换现有的tokenId参数
            url = CommonUtils.replaceQueryParam(url, "tokenId", token);
        }
        // 本地存有私有token，或调用方指定时，视为已登录
        boolean hasPrivateToken = Hawk.contains("com.dianchou.dcpro.utils.Constants_Pri_TokenId_Key") && !TextUtils.isEmpty((CharSequence) Hawk.get("com.dianchou.dcpro.utils.Constants_Pri_TokenId_Key"));
        // Example: needLogin false with a stored private token "abc" gives true; with the key
        // absent or holding an empty string it gives false.
        boolean isLogin = needLogin || hasPrivateToken;
        // 检查URL中是否包含isLogin参数
        if (!url.contains("isLogin")) {
            // 如果不包含，添加新的isLogin参数
            url = CommonUtils.appendQueryParam(url, "isLogin", String.valueOf(isLogin));
        } else {
            // 如果包含，替换现有的isLogin参数
            url = CommonUtils.replaceQueryParam(url, "isLogin", String.valueOf(isLogin));
        }
    }

    /**
     * Single-Uri path used by the openFileChooser overloads; the picker is always limited to
     * images, whatever type the page asked for.
     */
    private void openFileChooser(ValueCallback<Uri> uploadMsg) {
        uploadMessage = uploadMsg;
        Intent chooser = new Intent(Intent.ACTION_GET_CONTENT);
        chooser.addCategory(Intent.CATEGORY_OPENABLE);
        chooser.setType("image/*");
        startActivityForResult(Intent.createChooser(chooser, "File Chooser"), REQUEST_CODE_FILE_CHOOSER);
    }

    /**
     * Array-callback path used by onShowFileChooser; it also always asks for images only.
     */
    private void openImageChooser(ValueCallback<Uri[]> callback) {
        uploadMessageAboveL = callback;
        Intent chooser = new Intent(Intent.ACTION_GET_CONTENT);
        chooser.addCategory(Intent.CATEGORY_OPENABLE);
        chooser.setType("image/*");
        Intent intentChooser = new Intent(Intent.ACTION_CHOOSER);
        intentChooser.putExtra(Intent.EXTRA_INTENT, chooser);
        intentChooser.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        startActivityForResult(intentChooser, REQUEST_CODE_IMAGE_CHOOSER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择的文件交给网页；取消时也要回调（null），网页之后的文件选择才能继续使用
        Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
        if (requestCode == REQUEST_CODE_FILE_CHOOSER && uploadMessage != null) {
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        } else if (requestCode == REQUEST_CODE_IMAGE_CHOOSER && uploadMessageAboveL != null) {
            // The single picked Uri is wrapped in a one-element array, and null stays null so the
            // page sees a cancel.
            uploadMessageAboveL.onReceiveValue(result == null ? null : new Uri[]{result});
            uploadMessageAboveL = null;
        }
    }


    /**
     * Decides where each link opens and runs the post-load steps for same-host pages.
     */
    public class WebViewHandler extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            Log.e("url", url);
            // 只有本页面所在的站点留在应用内（带JS桥），其他链接交给系统浏览器
            if (isOwnSite(url)) {
                webView.loadUrl(url);
            } else {
                CommonUtils.openUrlInBrowserApp(WebActivity.this, url);
            }
            // Returning true stops the WebView's own navigation; same-host pages were already
            // loaded explicitly above.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();
        }

        /**
         * When clearHistoryOnUpdate is set, the back stack is cleared right after the next history
         * entry is recorded, and the flag is reset so this happens only once.
         */
        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            
            // 检查是否需要在导航完成后重置浏览历史
            if (clearHistoryOnUpdate) {
                view.clearHistory();
                clearHistoryOnUpdate = false;
            }
            
            // 标记历史记录已更新
            historyResetPending = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the progress bar once loading ends, since onPageStarted showed it.
            super.onPageFinished(view, url);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            view.loadUrl("javascript:abc.resize(document.body.getBoundingClientRect().height)");
            // The host check keeps the private token out of the localStorage of any other site's
            // page.
            if (isOwnSite(url)) {
                injectLocalStorage();
            }
        }
    }

    /**
     * 是否与打开的页面同一站点；token、JS桥和定位只交给这个站点
     */
    boolean isOwnSite(String pageUrl) {
        // Only hosts are compared, so another scheme or port on the same host counts as the same
        // site while a subdomain does not. A URL without a host, such as a data URL, gives null
        // and so false.
        String host = Uri.parse(url).getHost();
        return host != null && host.equals(Uri.parse(pageUrl).getHost());
    }

    /**
     * 本站页面加载完成后向localStorage写入私有token和头像
     */
    private void injectLocalStorage() {
        if (Hawk.contains("com.dianchou.dcpro.utils.Constants_Pri_TokenId_Key")) {
            privateToken = (String) Hawk.get("com.dianchou.dcpro.utils.Constants_Pri_TokenId_Key");
        }

        // Nothing to write into once the WebView has been torn down.
        if (webView == null)
            return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // JSONObject.quote turns the value into a quoted, escaped JavaScript string literal,
            // so quotes in the token cannot end the setItem call early.
            webView.evaluateJavascript("window.localStorage.setItem('privateKey'," + JSONObject.quote(String.valueOf(privateToken)) + ");", new PrivateKeyCallback(this));
            // The head image is written only when stored user info with a userInfoDTO exists;
            // userInfo is reloaded from the store on each call.
            if (Hawk.contains("com.dianchou.dcpro.utils.Constants_USerInfo_Key")) {
                userInfo = (UserBean) Hawk.get("com.dianchou.dcpro.utils.Constants_USerInfo_Key");
                if (userInfo != null && userInfo.userInfoDTO != null) {
                    webView.evaluateJavascript("window.localStorage.setItem('headImg'," + JSONObject.quote(String.valueOf(userInfo.userInfoDTO.headImg)) + ");", new HeadImgCallback(this));
                }
            }
        } else {
            // Before evaluateJavascript existed, the same script runs as a javascript: URL.
            webView.loadUrl("javascript:localStorage.setItem('privateKey'," + JSONObject.quote(String.valueOf(privateToken)) + ");");
            if (userInfo != null && userInfo.userInfoDTO != null) {
                webView.loadUrl("javascript:localStorage.setItem('headImg'," + JSONObject.quote(String.valueOf(userInfo.userInfoDTO.headImg)) + ");");
            }
        }
    }


    @Override
    public void onBackPressed() {
        // super is not called, so what Back does is left entirely to WebBackRunnable, posted to
        // the WebView's queue.
        webView.post(new WebBackRunnable(this));
    }

    /**
     * Posts a ValueHolder carrying 16 through EventBusHelper for its subscribers.
     */
    final void setupLayout() {
        EventBusHelper.postEvent(new ValueHolder(16));
    }

    /**
     * A blank page is loaded and the view is detached from its parent first; destroy comes last
     * because the WebView cannot be used after it.
     */
    public void destoryWebView() {
        if (webView == null) {
            return;
        }
        ViewParent parent = webView.getParent();
        if (parent != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) parent).removeView(webView);
        }
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.clearView();
        webView.removeAllViews();
        webView.destroy();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the WebView is released while the activity is still
        // intact.
        destoryWebView();
        super.onDestroy();
    }

    /**
     * Handles file requests, progress, geolocation prompts and the page title.
     */
    public class WebChromeHandler extends WebChromeClient {
        /**
         * The openFileChooser overloads override nothing; older WebView versions call them by
         * name. All three ignore the accept type and capture arguments.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            WebActivity.this.openFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            WebActivity.this.openFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
            WebActivity.this.openFileChooser(filePathCallback);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true takes over the request, so the callback must later be answered in
            // onActivityResult.
            openImageChooser(filePathCallback);
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin,
                                                       GeolocationPermissions.Callback callback) {
            // Location is granted only to the page's own host, and the false last argument means
            // the decision is not remembered.
            callback.invoke(origin, isOwnSite(origin), false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // An empty title hides the whole toolbar; a non-empty one shows it again and becomes
            // its text.
            if (TextUtils.isEmpty(title)) {
                mToolbar.setVisibility(View.GONE);
            } else {
                mToolbar.setVisibility(View.VISIBLE);
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
        }
    }

}
