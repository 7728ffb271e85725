/*
 * Opens WebActivity through its ARouter route and checks, through Robolectric's ShadowWebView,
 * what the activity does with the URL, page loads, geolocation prompts, titles, links, the JS
 * interface, file choosing and the back key. The app's own H5 server address from ApiConfig marks
 * trusted pages, while OUTSIDE is a URL on another host, and the tests expect the two treated
 * differently for tokens, geolocation and link loading. Events collects EventBus ValueHolder codes
 * so the back test can tell whether closing the page posted code 16.
 */
package com.minovik.lib_common.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.dcfarm.AppDriver;
import com.minovik.dcfarm.AppTest;
import com.minovik.lib_common.net.api.ApiConfig;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.module_main.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The in-app web page and its JS bridge. */
public class WebActivityTest extends AppTest {
    static final String OUTSIDE = "https://example.com/a.html";
    /**
     * The user-protocol page on the app's own H5 server, the host whose pages get the token and
     * stay in the WebView.
     */
    static final String PAGE = ApiConfig.HttpUrlConfig.server_H5_url + ApiConfig.protocol.userProtocol;

    /**
     * EventBus subscriber that records each ValueHolder code in arrival order; it sees only events
     * posted while registered.
     */
    public static class Events {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(ValueHolder event) {
            codes.add(event.getCode());
        }
    }

    /**
     * Navigates by route with the url extra, settles a second for the activity to start and
     * returns its webView field, the view the activity loaded into.
     */
    static WebView open(AppDriver app, String url) {
        ARouter.getInstance().build("/common/WebActivity").withString("url", url).navigation();
        app.settle(1);
        return ((WebActivity) app.current()).webView;
    }

    @Test
    public void loadsThePageWithTheTokenAndFollowsItsTitleLinksAndCalls() throws Exception {
        Hawk.put("IS_FIRST_INSTALL", "true");
        // No sign-in here, so the page must be given the visitor token.
        AppDriver app = new AppDriver().launch().settle(3);
        WebView view = open(app, PAGE + "?model=0");
        ShadowWebView web = shadowOf(view);
        Uri loaded = Uri.parse(web.getLastLoadedUrl());
        // With the query cleared the address equals PAGE, so the activity adds or replaces
        // parameters and leaves the path alone.
        assertEquals(PAGE, loaded.buildUpon().clearQuery().build().toString());
        assertEquals("1", loaded.getQueryParameter("model")); // the page's own value is replaced
        // Without a login, tokenId is the visitor token under the TokenId key, not the private
        // token the back test expects.
        assertEquals(Hawk.get("com.dianchou.dcpro.utils.Constants_TokenId_Key"), loaded.getQueryParameter("tokenId"));
        assertEquals("false", loaded.getQueryParameter("isLogin"));

        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
        // Finishing a page on another host evaluates no script, so the last evaluated JavaScript
        // stays null.
        web.getWebViewClient().onPageFinished(view, OUTSIDE);
        assertNull("no token for another site", web.getLastEvaluatedJavascript());
        // For the app's own page the finish handler writes a privateKey entry into the page's
        // localStorage.
        web.getWebViewClient().onPageFinished(view, loaded.toString());
        assertTrue(web.getLastEvaluatedJavascript().contains("localStorage.setItem('privateKey'"));
        List<Boolean> granted = new ArrayList<>();
        web.getWebChromeClient().onGeolocationPermissionsShowPrompt(OUTSIDE, (origin, allow, retain) -> granted.add(allow));
        web.getWebChromeClient().onGeolocationPermissionsShowPrompt(ApiConfig.HttpUrlConfig.server_H5_url, (origin, allow, retain) -> granted.add(allow));
        // The prompt callback is answered with allow false for the outside origin and true for the
        // H5 server, in that order.
        assertEquals(Arrays.asList(false, true), granted);
        web.getWebChromeClient().onReceivedTitle(view, "用户协议");
        // The received title becomes visible text that app.find can locate.
        assertNotNull(app.find("用户协议"));

        String link = ApiConfig.HttpUrlConfig.server_H5_url + ApiConfig.protocol.serviceProtocol;
        // Both links are consumed, since the call returns true each time, so the difference shows
        // only in the loaded URL and the started intents.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, link));
        assertEquals(link, web.getLastLoadedUrl()); // in the same page
        ComponentName browserApp = new ComponentName("com.example.browser", "com.example.browser.Main");
        IntentFilter browsable = new IntentFilter(Intent.ACTION_VIEW);
        browsable.addCategory(Intent.CATEGORY_DEFAULT);
        browsable.addCategory(Intent.CATEGORY_BROWSABLE);
        browsable.addDataScheme("http");
        browsable.addDataScheme("https");
        // Registers an activity with a VIEW, BROWSABLE filter for http and https so the outside
        // link has a resolvable target; the intent is then addressed to that package.
        shadowOf(view.getContext().getPackageManager()).addActivityIfNotPresent(browserApp);
        shadowOf(view.getContext().getPackageManager()).addIntentFilterForActivity(browserApp, browsable);
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, OUTSIDE));
        assertEquals(link, web.getLastLoadedUrl()); // another site goes to the browser
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(OUTSIDE, browser.getDataString());
        assertEquals("com.example.browser", browser.getPackage());

        ((JsBridge) web.getJavascriptInterface("android")).callPhone("4008001234");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());

        WebActivity page = (WebActivity) app.current();
        List<Uri[]> chosen = new ArrayList<>();
        // Returning true means the activity keeps the callback and starts a picker for a result.
        assertTrue(web.getWebChromeClient().onShowFileChooser(view, chosen::add, null));
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Feeding RESULT_OK with a content URI back to the activity completes the kept callback
        // with a one-element array.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, chosen.get(0)); // the page's file input gets the picked image
    }

    @Test
    public void backGoesThroughTheHistoryThenClosesThePage() {
        Hawk.put("IS_FIRST_INSTALL", "true");
        AppDriver app = new AppDriver().launch().settle(3);
        // Signed in, the page gets the private token and isLogin true instead of the visitor
        // values.
        signIn("13900053001");
        WebView view = open(app, PAGE);
        Uri loaded = Uri.parse(shadowOf(view).getLastLoadedUrl());
        assertEquals(Hawk.get("com.dianchou.dcpro.utils.Constants_Pri_TokenId_Key"), loaded.getQueryParameter("tokenId"));
        assertEquals("true", loaded.getQueryParameter("isLogin"));

        Events events = new Events();
        EventBus.getDefault().register(events);
        WebActivity page = (WebActivity) app.current();
        // With history, back calls goBack once, the page stays and no code 16 is posted.
        shadowOf(view).setCanGoBack(true);
        app.back();
        assertSame(page, app.current());
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(events.codes.contains(16));

        // Without history, back finishes the page, returning to MainActivity and posting a
        // ValueHolder with code 16.
        shadowOf(view).setCanGoBack(false);
        app.back();
        // Unregistered before the asserts; codes already received stay in the list.
        EventBus.getDefault().unregister(events);
        assertTrue(app.current() instanceof MainActivity);
        assertTrue(events.codes.contains(16));
    }
}
