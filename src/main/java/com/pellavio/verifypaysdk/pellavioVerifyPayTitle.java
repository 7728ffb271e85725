/*
 * Hosts the payment page in a full-screen H5 view and sends its outcome back to the launching
 * activity. onCreate reads the order, theme, environment, skip-result and optional url extras,
 * builds the layout, shows the loading dialog, starts the page and reports an "Open" event. After
 * that the view's handler callbacks take over: Init gives the page its order data, LoadFinish
 * reveals the layout, and Exit or LoadError set result code 1002 and finish. getUserInfo posts
 * device and order details when the page opens and closes.
 */
package com.pellavio.verifypaysdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.pellavio.verifypaysdk.util.Base64;
import com.pellavio.verifypaysdk.util.BaseDialog;
import com.pellavio.verifypaysdk.util.Constants;
import com.pellavio.verifypaysdk.util.PhoneUtils;
import com.pellavio.verifypaysdk.view.component.extend.AH5ViewHandler;
import com.pellavio.verifypaysdk.view.component.utils.LogUtils;
import com.pellavio.verifypaysdk.view.component.utils.RequestUtils;
import com.pellavio.verifypaysdk.view.component.widget.ManDaoH5View;

import java.util.HashMap;
import java.util.Map;

public class pellavioVerifyPayTitle extends Activity {


    private ManDaoH5View h5View;
    private String orderNo = "";
    private String theme = "";
    private String url = "";
    private BaseDialog baseDialog;
    private LinearLayout rootLayout;
    private String environment = "";
    private boolean isSkipResult = false;

    public static final int NORMAL_RECHARGE_RESULT_CODE = 1;


    private static final int PERMISSION_REQUEST_CODE = 101;


    /**
     * Builds two pipe-separated records and posts them as form fields. The first holds device,
     * network and host-app details plus the given status, and the second holds the device id,
     * order number, business type and page address. The reply is only logged.
     */
    private void getUserInfo(String status) {
        boolean wifiEnabled = PhoneUtils.getWifiEnabled(pellavioVerifyPayTitle.this);
        String connect = "FLOW";
        if (wifiEnabled) {
            connect = "WIFI";
        }
        String bussiness_type = "CERT_PAY";
        String str_baby = "1.0.0|" + PhoneUtils.getPhoneName() + "|android|" + PhoneUtils.getSystemVersion() + "|" + PhoneUtils.getUUID(pellavioVerifyPayTitle.this) + "|" + connect + "|" + status + "|" + PhoneUtils.getAppName(pellavioVerifyPayTitle.this) + "|" + PhoneUtils.getAppVersionName(pellavioVerifyPayTitle.this);
        String str_boy = PhoneUtils.getUUID(pellavioVerifyPayTitle.this) + "|" + orderNo + "|" + bussiness_type + "|" + Constants.getH5Url(environment);
        // Each record is Base64-encoded with a second encoded segment appended, and the next step
        // encodes the whole again, so the server receives two layers of encoding.
        str_baby = Base64.encodeBytes(str_baby.getBytes()) + Base64.encodeBytes("payvendor.example".getBytes());
        str_boy = Base64.encodeBytes(str_boy.getBytes()) + Base64.encodeBytes("payvendor.example".getBytes());
        String str_mon = Base64.encodeBytes(str_baby.getBytes());
        String str_dad = Base64.encodeBytes(str_boy.getBytes());
        Map<String, String> requestContent = new HashMap<>();
        requestContent.put("sign", str_mon);
        requestContent.put("business", str_dad);
        // Only the response callback is overridden, and nothing in this activity reads what it
        // receives.
        RequestUtils requestUtils = new RequestUtils() {
            @Override
            public void setResponseInfo(String response) {
                LogUtils.d("+++++++请求成功:" + "response:" + response);
            }
        };
        requestUtils.sengPost("https://devicegw.payvendor.example/device/collect.do", requestContent);

    }

    private void initData() {
        h5View.initChild(url);
    }

    private void initView() {

        rootLayout = new LinearLayout(this);
        rootLayout.setVisibility(View.INVISIBLE); // 设置一开始 rootLayout 隐藏, 等控件加载完成后再显示, 可以避免加载时布局不稳情况
        rootLayout.setAnimationCacheEnabled(false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(android.graphics.Color.WHITE);
        rootLayout.setLayoutParams(params);
        // These callbacks use baseDialog, which onCreate assigns only after initView returns. The
        // page starts loading in initData, which runs after the dialog exists.
        h5View = new ManDaoH5View(pellavioVerifyPayTitle.this, new AH5ViewHandler() {
            @Override
            public void Loading(String status) {
                if ("on".equals(status)) {
                    if (baseDialog.isShow()) {
                        baseDialog.showDialog();
                    } else {
                        baseDialog.cancleDialog();
                    }
                } else {
                    baseDialog.cancleDialog();
                }
            }

            // Opens the address in a new instance of this activity that carries only url and
            // theme. That instance therefore keeps an empty order number and a false skip-result
            // flag, and falls back to environment "1".
            @Override
            public void _new(String url) {
                Intent intent = new Intent();
                intent.putExtra("url", url);
                LogUtils.d("+++++++++协议url:" + url);
                intent.putExtra("theme", theme);
                intent.setClass(pellavioVerifyPayTitle.this, pellavioVerifyPayTitle.class);
                startActivity(intent);
            }

            // Gives the page the order number as transId, along with the skip-result flag and the
            // theme taken from the launching intent.
            @Override
            public Map<String, Object> Init() {
                Map<String, Object> map = new HashMap<>();
                map.put("transId", orderNo);
                map.put("skipResult", isSkipResult);
                map.put("theme", theme);
                return map;
            }


            @Override
            public void Exit(String code, String message) {
                // A Close event is reported before the host receives code and message under result
                // code 1002.
                getUserInfo("Close");
                Intent intent = new Intent();
                intent.putExtra("code", code);  // 支付回调code
                intent.putExtra("message", message);  // 支付回调信息
                LogUtils.d("++++H5返回结果code：" + code + "++message:" + message);
                pellavioVerifyPayTitle.this.setResult(1002, intent);
                pellavioVerifyPayTitle.this.finish();
            }

            @Override
            public void LoadError() {
                // On a load failure the host gets code "0" and a fixed retry message, also under
                // result code 1002.
                baseDialog.cancleDialog();
                Intent intent = new Intent();
                intent.putExtra("code", "0");  // 支付回调code
                intent.putExtra("message", "网络情况不好，请稍后重试");  // 支付回调信息
                pellavioVerifyPayTitle.this.setResult(1002, intent);
                pellavioVerifyPayTitle.this.finish();
            }

            @Override
            public void LoadFinish() {
                LogUtils.d("+++++++++++++loadFinish调用");
                // The layout hidden in initView becomes visible only now, once the page has
                // finished loading.
                rootLayout.setVisibility(View.VISIBLE);
                if (baseDialog.isShow()) {
                    baseDialog.cancleDialog();
                }
            }
        });
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        h5View.setLayoutParams(layoutParams);
        rootLayout.addView(h5View);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        Intent intent = getIntent();
        // A string extra replaces its default only when it is non-empty, so a missing orderNo or
        // theme leaves the empty string.
        if (!TextUtils.isEmpty(intent.getStringExtra("orderNo"))) {
            orderNo = intent.getStringExtra("orderNo");
        }
        isSkipResult = intent.getBooleanExtra("isSkipResult", false);
        if (!TextUtils.isEmpty(intent.getStringExtra("theme"))) {
            theme = intent.getStringExtra("theme");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("environment"))) {
            environment = intent.getStringExtra("environment");
        } else {
            // Without an environment extra, both the page address and the device report use
            // environment "1".
            environment = "1";
        }
        Log.d("pellavioVerifyPayTitle", "++++environment:" + environment);
        // An explicit url extra, as sent by _new, takes precedence over the address derived from
        // the environment.
        if (!TextUtils.isEmpty(intent.getStringExtra("url"))) {
            url = intent.getStringExtra("url");
        } else {
            url = Constants.getH5Url(environment);
        }
        Log.d("pellavioVerifyPayTitle", "++++orderNo:" + orderNo + "++theme:" + theme + "+++url:" + url);
        // The layout must exist before setContentView, and the dialog must exist before initData
        // starts loading, because the callbacks dismiss it.
        initView();
        setContentView(rootLayout);
        baseDialog = new BaseDialog(pellavioVerifyPayTitle.this);
        baseDialog.showDialog();
        initData();
        getUserInfo("Open");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes back within the page and reports a Close event on every press. Returning true
        // consumes the key, so the default handling that would finish the activity does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            h5View.goBack();
            getUserInfo("Close");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {

        // Portrait is requested on every resume, before super.onResume, whenever another
        // orientation is set.
        if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
    }



}
