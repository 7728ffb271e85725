/*
 * Verification code input built from a layout with one hidden-cursor text field and six boxes that
 * show the entered digits. The constructor inflates the layout, looks up the views and attaches
 * VerifyCodeTextWatcher, which keeps editContent and the boxes in sync and calls the registered
 * OnInputCompleteListener on each change. Callers read the code through getEditContent and reset
 * it with clear.
 */
package com.minovik.lib_login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minovik.lib_login.R;

/**
 * @Description 验证码输入框
 */

public class VerifyCodeView extends RelativeLayout {

    /**
     * The constructor fills exactly six boxes by id, so the array size and the watcher's loops
     * depend on this staying 6.
     */
    static     int codeLength = 6;//验证码长度
    /**
     * Stays null until the first text change, so getEditContent returns null before any input.
     */
    String     editContent;//EditText的内容
    TextView[] codeViews;//显示验证码的TextView集合
    /**
     * Public so callers can reach the input field directly.
     */
    public     EditText               editText;
    //声明一个属性，存储监听对象
    OnInputCompleteListener inputListener;

    /**
     * Both shorter constructors chain to the three-argument one, where all setup happens.
     */
    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public String getEditContent() {
        return editContent;
    }

    //定义一个接口
    public interface OnInputCompleteListener{
        void onInputComplete();//输入完成的操作

        void onInputIncomplete();
    }

    //设置监听的方法
    public void setInputCompleteListener(OnInputCompleteListener listener){
        // Replaces any earlier listener; null stops notifications.
        this.inputListener = listener;
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //加载布局文件
        View.inflate(context, R.layout.view_verify_code, this);

        //初始化显示验证码的控件
        codeViews = new TextView[codeLength];
        // These ids must exist in the inflated layout, or findViewById returns null and the
        // watcher's first refresh fails.
        codeViews[0] = (TextView) findViewById(R.id.tv_0);
        codeViews[1] = (TextView) findViewById(R.id.tv_1);
        codeViews[2] = (TextView) findViewById(R.id.tv_2);
        codeViews[3] = (TextView) findViewById(R.id.tv_3);
        codeViews[4] = (TextView) findViewById(R.id.tv_4);
        codeViews[5] = (TextView) findViewById(R.id.tv_5);

        editText = (EditText) findViewById(R.id.edit_text_view);

        // The digit boxes show the progress, so the field's own cursor is hidden.
        editText.setCursorVisible(false);//隐藏光标

        //设置TextWatcher对EditText的改变进行监听
        addTextWatcher();

    }

    /**
     * 该方法设置TextWatcher对EditText的改变进行监听
     */
    private void addTextWatcher() {
        editText.addTextChangedListener(new VerifyCodeTextWatcher(this));
    }

    //清除EditText与TextView的内容
    public void clear() {
        // Clearing the field also fires the watcher, which resets the box backgrounds, updates
        // editContent and reports incomplete input; the loop then empties the box texts again.
        editText.setText("");
        for (int i = 0; i < codeLength; i++) {
            codeViews[i].setText("");
        }
    }

}
