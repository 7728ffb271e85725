package com.calnotra.lib_pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.calnotra.lib_pay.util.PayCallback;
import com.calnotra.lib_pay.util.PayUtils;
import com.calnotra.lib_pay.util.PellavioPayLauncher;
import com.minovik.dcfarm.AppDriver;
import com.minovik.dcfarm.CommonBackendTest;
import com.pellavio.verifypaysdk.pellavioVerifyPayTitle;
import com.pellavio.verifypaysdk.util.Constants;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.atomic.AtomicReference;

/** Alipay through PayUtils, and the H5 cashier SDK with its JS bridge. */
public class PayOutsideServicesTest extends PaySteps {

    /** An empty order is refused; the served SDK answers an order, here unpaid, on the failure callback. */
    @Test
    public void alipayRefusesAnEmptyOrderAndReportsTheSdkAnswer() {
        // The keypad tests' host app; app.current() is the activity each pay call is started from.
        AppDriver app = PayKeypadTest.host();
        // Holds the outcome as text and stays null until one of the two callback methods runs,
        // which the null check after the empty order relies on.
        AtomicReference<String> answer = new AtomicReference<>();
        PayCallback callback = new PayCallback() {
            @Override
            public void onPaySuccess(String payMethod, String status, String result) {
                // On success only the method name is kept, so a success would read "paid alipay"
                // and fail the final prefix check.
                answer.set("paid " + payMethod);
            }

            @Override
            public void onPayFailure(String payMethod, String status, String result) {
                // Failure keeps the status as well, but the final check only tests the "unpaid
                // alipay " prefix, so any status passes.
                answer.set("unpaid " + payMethod + " " + status);
            }
        };
        // An empty order string is rejected before any SDK call: the toast shows at once and
        // neither callback method is invoked.
        PayUtils.getInstance().pay(app.current(), "", callback);
        assertEquals("支付订单信息不能为空", toast());
        // A settled second with answer still null shows that the rejection never reached the
        // callback.
        app.settle(1);
        assertEquals(null, answer.get());
        // A form-encoded order with trade number, amount and subject goes through to the SDK,
        // whose answer arrives asynchronously.
        PayUtils.getInstance().pay(app.current(), "out_trade_no=P20240001&total_amount=60.00&subject=test", callback);
        assertTrue(waitFor(app, 20, () -> answer.get() != null));
        // The message argument prints the actual answer if the prefix check fails.
        assertTrue(answer.get(), answer.get().startsWith("unpaid alipay "));
    }

    /**
     * Depth-first search of a view tree for the first WebView, children visited in index order;
     * null comes back when the tree holds none.
     */
    static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** The page navigates to mandaobridge://module/method/rid and hands over its parameters when asked. */
    static void ask(WebView web, String call, String params) {
        ShadowWebView page = shadowOf(web);
        // Loading the bridge URL through the client makes the native side ask the page for the
        // parameters by evaluating JavaScript instead of navigating.
        page.getWebViewClient().shouldOverrideUrlLoading(web, "mandaobridge://" + call);
        // The script must name the request id, the segment after the last slash: for "UI/Init/r1"
        // it must be mandaobridge.getParams("r1").
        assertEquals("mandaobridge.getParams(\"" + call.substring(call.lastIndexOf('/') + 1) + "\")", page.getLastEvaluatedJavascript());
        // evaluateJavascript results arrive JSON-encoded, so the params are handed back as a
        // quoted string with inner quotes escaped: {"key":"card"} becomes "{\"key\":\"card\"}".
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("\"" + params.replace("\"", "\\\"") + "\"");
    }

    /** The native reply to rid, as the page's script gets it. */
    static String reply(AppDriver app, WebView web, String rid) throws Exception {
        String call = "javascript:mandaobridge.native2web(";
        // Polls until the last loaded URL is the native2web call with the quoted rid first;
        // String.valueOf keeps a null URL, before anything loaded, from throwing.
        assertTrue(waitFor(app, 10, () -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith(call + "\"" + rid + "\"")));
        String url = shadowOf(web).getLastLoadedUrl();
        // Drops the call prefix and the closing parenthesis, wraps the arguments in brackets and
        // parses them as a JSON array; the second argument is the reply, so
        // native2web("r1","{...}") yields {...}.
        return new JSONArray("[" + url.substring(call.length(), url.length() - 1) + "]").getString(1);
    }

    static String bridge(AppDriver app, WebView web, String call, String params) throws Exception {
        ask(web, call, params);
        // The reply's rid is derived from call the same way ask derives it for the getParams
        // check.
        return reply(app, web, call.substring(call.lastIndexOf('/') + 1));
    }

    /** toPay opens the cashier on the set address; the bridge answers Init, Storage, Device, Remote; Exit returns its code, a load error "0". */
    @Test
    public void cashierAnswersTheBridgeAndReturnsTheExitCode() throws Exception {
        AppDriver app = PayKeypadTest.host();
        // Opens the cashier for a transaction id, which the Init reply below must carry back.
        PellavioPayLauncher.startBaoFuPay(app.current(), "T20240001");
        app.settle(1);
        assertTrue(on(app, pellavioVerifyPayTitle.class));
        Activity cashier = app.current();
        WebView web = webView(cashier.getWindow().getDecorView());
        // The cashier loads the H5 address Constants builds for "2" exactly, with no query added.
        assertEquals(Constants.getH5Url("2"), shadowOf(web).getLastLoadedUrl());
        assertTrue(CommonBackendTest.get(Constants.getH5Url("2")).body().string().contains("收银台")); // the backend's cashier page, which takes no payment

        assertTrue(bridge(app, web, "UI/Init/r1", "{}").contains("\"transId\":\"T20240001\""));
        // The saved value holds escaped quotes and non-ASCII text, so the read-back below checks
        // every escaping layer: the Java literal, the string literal built in ask and the JSON of
        // the reply.
        assertTrue(bridge(app, web, "Storage/SaveData/r2", "{\"key\":\"card\",\"data\":\"6217 \\\"工资卡\\\"\"}").contains("\"status\":\"1\""));
        assertEquals("6217 \"工资卡\"", new JSONObject(bridge(app, web, "Storage/ReadData/r3", "{\"key\":\"card\"}")).getString("data"));
        // Only the presence of "Android" in the environment reply is checked.
        assertTrue(bridge(app, web, "Device/Env/r4", "{}").contains("Android"));
        // Ajax makes the native side perform the HTTP request to the test server's visitor-token
        // endpoint, whose base address comes from the dcfarm.server system property.
        String visitor = bridge(app, web, "Remote/Ajax/r5", "{\"url\":\"" + System.getProperty("dcfarm.server") + "token/visitor\",\"params\":{}}");
        // The response body sits Base64-encoded in the reply's data field; the substring takes the
        // text between "data":" and the next quote.
        String data = visitor.substring(visitor.indexOf("\"data\":\"") + 8, visitor.indexOf("\"", visitor.indexOf("\"data\":\"") + 8));
        assertTrue(new String(android.util.Base64.decode(data, 0)).contains("\"status\":true"));

        // a Confirm answers its own request, though another came while it was open
        ask(web, "UI/Confirm/r7", "{\"content\":\"确认支付？\",\"options\":{\"title\":\"提示\",\"confirmBtn\":{\"title\":\"确定\",\"action\":\"pay\"},\"cancelBtn\":{\"title\":\"取消\",\"action\":\"back\"}}}");
        // Confirm shows a native AlertDialog, and its reply is held back until a button is
        // clicked.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Env r8 is answered while the dialog is open, so the later r7 reply shows answers are
        // keyed by request id, not by the latest request.
        bridge(app, web, "Device/Env/r8", "{}");
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button returns the confirmBtn's action, "pay".
        assertTrue(reply(app, web, "r7").contains("\"action\":\"pay\""));

        // Exit is driven by hand, without ask's script check; the evaluated callback then receives
        // the code and message as a JSON-encoded string.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mandaobridge://UI/Exit/r6");
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("\"{\\\"code\\\":\\\"1\\\",\\\"message\\\":\\\"支付成功\\\"}\"");
        app.settle(1);
        // Exit finishes the cashier with result code 1002 and copies the page's code and message
        // into the result intent's extras.
        assertEquals(1002, shadowOf(cashier).getResultCode());
        assertEquals("1", shadowOf(cashier).getResultIntent().getStringExtra("code"));
        assertEquals("支付成功", shadowOf(cashier).getResultIntent().getStringExtra("message"));

        // A second cashier is opened only to check the load-error path.
        PellavioPayLauncher.startBaoFuPaySkipResult(app.current(), "T20240002");
        app.settle(1);
        cashier = app.current();
        web = webView(cashier.getWindow().getDecorView());
        // A load error reported through the client's four-argument callback ends the cashier with
        // code "0" in its result intent.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_CONNECTION_REFUSED", Constants.getH5Url("1"));
        app.settle(1);
        assertEquals("0", shadowOf(cashier).getResultIntent().getStringExtra("code"));
    }
}
