/*
 * Bottom-anchored six-digit PIN keypad that hands back the entered digits as an MD5 hash. Digit
 * and delete taps go through onClick into inputPassword, and setPoint redraws the six dot images
 * from its length. The sixth digit or the close button starts the exit animation, and that
 * animation's end listener calls close() 50 ms later. close() either sets result 4097 with the
 * hashed password and an optional payType, or posts a ValueHolder event when fewer than six digits
 * were entered, and finishes in both cases. onCreate pads the content view above a visible
 * navigation bar, reading that bar's height through reflection.
 */
package com.calnotra.lib_pay.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.minovik.lib_common.base.BaseAppConpatActivity;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.util.EventBusHelper;
import com.calnotra.lib_pay.R;
import com.calnotra.lib_pay.R2;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/pay/InputPayActivity")
public class InputPayActivity extends BaseAppConpatActivity {


    /**
     * Filled by the generated ARouter injector from the "payType" Intent extra; close() copies it
     * into the result only when it is non-empty.
     */
    @Autowired(name = "payType")
    public String mPayType;

    /**
     * Annotations use R2 ids because annotation values must be compile-time constants in a library
     * module; onClick compares against R.id at run time.
     */
    @BindView(R2.id.pwd_close)
    ImageView mPwdClose;
    @BindView(R2.id.pwd_title)
    RelativeLayout mPwdTitle;
    @BindView(R2.id.one)
    ImageView mOne;
    @BindView(R2.id.two)
    ImageView mTwo;
    @BindView(R2.id.three)
    ImageView mThree;
    @BindView(R2.id.four)
    ImageView mFour;
    @BindView(R2.id.five)
    ImageView mFive;
    @BindView(R2.id.six)
    ImageView mSix;
    @BindView(R2.id.pwd_frame)
    LinearLayout mPwdFrame;
    @BindView(R2.id.forget_deal_pwd)
    TextView mForgetDealPwd;
    @BindView(R2.id.num_one)
    TextView mNumOne;
    @BindView(R2.id.num_two)
    TextView mNumTwo;
    @BindView(R2.id.num_three)
    TextView mNumThree;
    @BindView(R2.id.num_four)
    TextView mNumFour;
    @BindView(R2.id.num_five)
    TextView mNumFive;
    @BindView(R2.id.num_six)
    TextView mNumSix;
    @BindView(R2.id.num_seven)
    TextView mNumSeven;
    @BindView(R2.id.num_eight)
    TextView mNumEight;
    @BindView(R2.id.num_nine)
    TextView mNumNine;
    @BindView(R2.id.num_none)
    TextView mNumNone;
    @BindView(R2.id.num_zero)
    TextView mNumZero;
    @BindView(R2.id.num_delete)
    ImageView mNumDelete;
    @BindView(R2.id.password)
    LinearLayout mPassword;

    private Animation dialogEnterAnim;
    private Animation dialogExitAnim;
    /**
     * Digits typed so far. keyClick keeps it between 0 and 6 characters, and close() treats
     * exactly 6 as a completed entry.
     */
    private String inputPassword = "";
    /**
     * The six dot views in input order, filled in initView; index i shows whether digit i has been
     * entered.
     */
    private List<ImageView> pointViews = new ArrayList<>();
    /**
     * Same value as the result code close() passes to setResult.
     */
    public static int COMPILE_PWD = 4097;

    @Override
    public int onBindLayout() {
        return R.layout.ac_input_pay;
    }

    @Override
    protected void initView() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Pins the window to the bottom edge at full width and content height, so the keypad sits
        // like a bottom sheet over the previous screen.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        // A touch outside the window finishes the activity directly without running close(), so
        // neither a result nor the event is sent.
        setFinishOnTouchOutside(true);

        dialogEnterAnim = AnimationUtils.loadAnimation(this, R.anim.dialog_enter);
        dialogExitAnim = AnimationUtils.loadAnimation(this, R.anim.dialog_exit);
        // Holds the panel at the exit animation's last frame, so it does not jump back to its
        // start state during the 50 ms wait before close().
        dialogExitAnim.setFillAfter(true);

        mPassword.startAnimation(dialogEnterAnim);

        dialogExitAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Listener callbacks run on the UI thread, so this Handler posts close() to the
                // main looper 50 ms after the panel has finished animating.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        close();
                    }
                }, 50);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Order matters: setPoint maps list index to digit position.
        pointViews.add(mOne);
        pointViews.add(mTwo);
        pointViews.add(mThree);
        pointViews.add(mFour);
        pointViews.add(mFive);
        pointViews.add(mSix);


    }

    @Override
    protected void initData() {

    }

    /**
     * Opens the card-verification fragment inside the shared single-fragment host with hasPwd set
     * to false; used by the forgotten-password link.
     */
    private void setupLayout() {
        ARouter.getInstance().build("/common/SingleFragmentActivity").withString("FragmentPath",
                "/pay/CardVerifyFragment").withBoolean("hasPwd", false).navigation();
    }


    /**
     * num_none is bound but not listed here, so that key does nothing. Each listed digit key
     * passes its own trimmed label text, so the entered value follows the layout's labels.
     */
    @OnClick({R2.id.pwd_close, R2.id.forget_deal_pwd, R2.id.num_one, R2.id.num_two, R2.id.num_three, R2.id.num_four, R2.id.num_five, R2.id.num_six, R2.id.num_seven, R2.id.num_eight, R2.id.num_nine, R2.id.num_zero, R2.id.num_delete})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.num_one) {
            String num = mNumOne.getText().toString().trim();
            keyClick((num));
        } else if (viewId == R.id.num_two) {
            String num = mNumTwo.getText().toString().trim();
            keyClick(num);
        } else if (viewId == R.id.num_three) {
            String num = mNumThree.getText().toString().trim();
            keyClick(num);
        } else if (viewId == R.id.num_four) {
            String num = mNumFour.getText().toString().trim();
            keyClick(num);
        } else if (viewId == R.id.num_five) {
            String num = mNumFive.getText().toString().trim();
            keyClick(num);
        } else if (viewId == R.id.num_six) {
            String num = mNumSix.getText().toString().trim();
            keyClick(num);
        } else if (viewId == R.id.num_seven) {
            String num = mNumSeven.getText().toString().trim();
            keyClick(num);
        } else if (viewId == R.id.num_eight) {
            String num = mNumEight.getText().toString().trim();
            keyClick(num);
        } else if (viewId == R.id.num_nine) {
            String num = mNumNine.getText().toString().trim();
            keyClick(num);
        } else if (viewId == R.id.num_zero) {
            String num = mNumZero.getText().toString().trim();
            keyClick(num);
        } else if (viewId == R.id.num_delete) {
            // Deleting on an empty entry returns early and skips the redraw; otherwise the last
            // character is dropped, e.g. "123" becomes "12" and two dots stay filled.
            if (inputPassword.length() > 0) {
                inputPassword = inputPassword.substring(0, inputPassword.length() - 1);
            } else {
                return;
            }
            setPoint();
        } else if (viewId == R.id.pwd_close) {
            // Closing starts the same exit animation as a completed entry; close() then sees fewer
            // than 6 digits and takes the event branch.
            mPassword.startAnimation(dialogExitAnim);
        } else if (viewId == R.id.forget_deal_pwd) {
            setupLayout();
            onBackPressed();
        }
    }

    /**
     * Appends one digit while fewer than 6 are stored, redraws the dots, and starts the exit
     * animation once the length is 6. With "12345" stored, tapping 6 gives "123456", fills all six
     * dots and calls examineResult. A tap when 6 digits are already stored adds nothing, but
     * examineResult still runs again.
     */
    public void keyClick(String num) {
        if (inputPassword.length() < 6) {
            inputPassword += num;
        }
        setPoint();
        if (inputPassword.length() == 6) {
            examineResult();
        }
    }

    /**
     * Fills dot i with the selected drawable when i is below the entry length and clears it
     * otherwise; with 3 digits, dots 0 to 2 are filled and dots 3 to 5 are empty.
     */
    public void setPoint() {
        for (int i = 0; i < pointViews.size(); i++) {
            if (i < inputPassword.length()) {
                pointViews.get(i).setImageResource(R.drawable.bg_deal_pwd_select);
            } else {
                pointViews.get(i).setImageBitmap(null);
            }
        }
    }

    /**
     * Only starts the exit animation; the length check and hashing happen in close() once the
     * animation listener fires.
     */
    public void examineResult() {
        mPassword.startAnimation(dialogExitAnim);
    }

    /**
     * Runs from the exit animation's end listener. A full entry is returned to the caller as
     * CommonUtils.md5 of the six digits, with result code 4097. Any shorter entry sets no result
     * and instead posts a ValueHolder carrying 1048576 through EventBusHelper.
     */
    public void close() {
        Intent intent = new Intent();
        if (inputPassword.length() == 6) {
            intent.putExtra("password", CommonUtils.md5(inputPassword));
            if (!TextUtils.isEmpty(mPayType))
                intent.putExtra("payType",mPayType);
            setResult(4097, intent);
            finish();
        } else {
            EventBusHelper.postEvent(new ValueHolder(1048576));
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the system navigation bar takes up screen space, the content view gets bottom
        // padding equal to its height, so the keypad is not drawn under the bar.
        if (hasNavigationBarShow(this)) {
            int navigationBarHeight = getNavigationBarHeight(this);
            //得到主窗口中顶层View
            View view = getWindow().getDecorView();
            //查找id为"android:id/content"的View
            View content = view.findViewById(android.R.id.content);
            //设置内边距
            content.setPadding(0, 0, 0, navigationBarHeight);
        }

    }

    public int getNavigationBarHeight(Context content) {
        return getSystemComponentDimen(content, "navigation_bar_height");
    }

    /**
     * Reads a dimension from the platform's internal R$dimen class by field name through
     * reflection. The field holds a resource id, which is turned into a string, parsed back to an
     * int and resolved through getDimensionPixelSize. Any failure, such as a missing class or
     * field, prints the stack trace and returns -1.
     */
    public int getSystemComponentDimen(Context content, String dimenName) {
        //内部类+包名+资源名称可以查询到
        //资源类型：dimen、drawable、color...。
        String className = "com.android.internal.R$dimen";
        Class<?> clz;
        try {
            clz = Class.forName(className);
            Object obj = clz.newInstance();
            String heightStr = clz.getField(dimenName).get(obj).toString();
            int height = Integer.parseInt(heightStr);
            return content.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 判断底部是否有虚拟按键
     * Api17以上可以使用该代码段
     *
     * @param activity 当前页面实例对象
     * @return true为有虚拟按键，false为无按键
     */
    public boolean hasNavigationBarShow(Activity activity) {
        // getRealMetrics was added in API 17, so older devices are reported as having no
        // navigation bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        }

        int rawDpi = 0;
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        //真实尺寸 区别于getMetrics
        //这里的dpi会包括 导航条+状态栏 的高
        display.getRealMetrics(displayMetrics);
        // Real metrics include system decorations, while getMetrics gives the area the app can
        // use. A navigation bar therefore shows up as a positive difference on whichever axis it
        // occupies.
        int realHeight = displayMetrics.heightPixels;
        int realWidth = displayMetrics.widthPixels;
        displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // rawDpi holds the usable height in pixels, not a density.
        rawDpi = displayMetrics.heightPixels;
        int rawWidth = displayMetrics.widthPixels;
        /**
         * 1.判断高度差是否大于0
         * 2.判断宽度差是否大于0
         */
        if ((realWidth - rawWidth) > 0 || (realHeight - rawDpi) > 0) {
            // E.g. a real height of 2340 against a usable height of 2208 gives 132 > 0, so true;
            // equal sizes on both axes give false.
            return true;
        }
        return false;
    }

    /**
     * Both overrides return false to the base activity's toolbar and immersion-bar switches for
     * this dialog-style page.
     */
    @Override
    public boolean isToolBarEnabled() {
        return false;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both animations when the activity is destroyed; the null checks cover
        // destruction before initView has created them.
        if (dialogEnterAnim != null)
            dialogEnterAnim.cancel();
        if (dialogExitAnim != null)
            dialogExitAnim.cancel();
    }
}
