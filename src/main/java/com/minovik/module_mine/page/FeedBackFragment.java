/*
 * Feedback form with four category labels and a text box. The category is tracked by the text of
 * the highlighted label in selectedText. onViewReady() selects the function label first. Each
 * label click goes through onClick() to a select method that recolours the labels, and confirm
 * sends the typed text with a type code from "1" to "4" through MineRepository; FeedBackSubscriber
 * receives the response.
 */
package com.minovik.module_mine.page;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.minovik.lib_common.base.BaseFragment;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.module_mine.R;
import com.minovik.module_mine.R2;
import com.minovik.module_mine.repository.MineRepository;

@Route(path = "/mine/FeedBackFragment")
public class FeedBackFragment extends BaseFragment {

    /**
     * Text of the highlighted category label. The category is found by comparing this string with
     * the labels' current text, not by view id.
     */
    private String selectedText = "";
    /**
     * Category code sent with feedback. It is only updated when selectedText matches a label, so
     * otherwise the previous value (null at first) is sent.
     */
    private String type;

    @BindView(R2.id.function)
    TextView mFunction;
    @BindView(R2.id.experience)
    TextView mExperience;
    @BindView(R2.id.new_function)
    TextView mNewFunction;
    @BindView(R2.id.other)
    TextView mOther;
    @BindView(R2.id.edit_text)
    EditText mEditText;
    @BindView(R2.id.confirm)
    Button mConfirm;
    @BindView(R2.id.img)
    ImageView mImage;

    /**
     * Highlights the experience label and greys the other three. When experience is already
     * selected, nothing changes.
     */
    private void tryLoadData() {
        if (!selectedText.equals(mExperience.getText().toString())){
            mExperience.setTextColor(getResources().getColor(R.color.selected));
            mFunction.setTextColor(getResources().getColor(R.color.color_text72));
            mNewFunction.setTextColor(getResources().getColor(R.color.color_text72));
            mOther.setTextColor(getResources().getColor(R.color.color_text72));
            selectedText = mExperience.getText().toString();
        }
    }

    /**
     * Same pattern for the new-function label: highlight it, grey the rest, and record its text.
     */
    private void selectNewFunction() {
        if (!selectedText.equals(mNewFunction.getText().toString())){
            mNewFunction.setTextColor(getResources().getColor(R.color.selected));
            mFunction.setTextColor(getResources().getColor(R.color.color_text72));
            mExperience.setTextColor(getResources().getColor(R.color.color_text72));
            mOther.setTextColor(getResources().getColor(R.color.color_text72));
            selectedText = mNewFunction.getText().toString();
        }
    }

    /**
     * Same pattern for the "other" label.
     */
    private void selectOther() {
        if (!selectedText.equals(mOther.getText().toString())){
            mOther.setTextColor(getResources().getColor(R.color.selected));
            mFunction.setTextColor(getResources().getColor(R.color.color_text72));
            mNewFunction.setTextColor(getResources().getColor(R.color.color_text72));
            mExperience.setTextColor(getResources().getColor(R.color.color_text72));
            selectedText = mOther.getText().toString();
        }
    }

    /**
     * Sends the text box contents exactly as typed; sendFeedback() rejects an empty string.
     */
    private void submitFeedback() {
        String content = mEditText.getText().toString();
        sendFeedback(content);
    }

    /**
     * Same pattern for the function label, which onViewReady() selects at start.
     */
    private void selectFunction() {
        if (!selectedText.equals(mFunction.getText().toString())){
            mFunction.setTextColor(getResources().getColor(R.color.selected));
            mExperience.setTextColor(getResources().getColor(R.color.color_text72));
            mNewFunction.setTextColor(getResources().getColor(R.color.color_text72));
            mOther.setTextColor(getResources().getColor(R.color.color_text72));
            selectedText = mFunction.getText().toString();
        }
    }

    private void sendFeedback(String content) {

        // Empty input only shows a toast, and no request is made.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请填写内容");
            return;
        }

        // The first label whose text equals selectedText decides the code: function gives "1",
        // experience "2", new function "3", other "4". If two labels shared the same text, the
        // earlier one would win.
        if (selectedText.equals(mFunction.getText().toString())) {
            type = "1";
        }else if (selectedText.equals(mExperience.getText().toString())) {
            type = "2";
        }else if (selectedText.equals(mNewFunction.getText().toString())) {
            type = "3";
        }else if (selectedText.equals(mOther.getText().toString())) {
            type = "4";
        }

        // The repository's feedback call is subscribed through RxHelper, and FeedBackSubscriber
        // receives the result.
        RxHelper.toSubscribe(MineRepository.getInstance().feedback(type, content),
                new FeedBackSubscriber(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_feed_back;
    }

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        // The toolbar title is set here because hasToolbar() returns true, which makes mTitle
        // available.
        mTitle.setText("功能反馈");
    }

    @Override
    public void loadData() {

    }

    @OnClick({R2.id.function, R2.id.experience, R2.id.new_function, R2.id.other, R2.id.confirm})
    public void onClick(View view) {
        // All four labels and the confirm button share this handler and are told apart by view id.
        int i = view.getId();
        if (i == R.id.function) {
            selectFunction();
        } else if (i == R.id.experience) {
            tryLoadData();
        } else if (i == R.id.new_function) {
            selectNewFunction();
        } else if (i == R.id.other) {
            selectOther();
        } else if (i == R.id.confirm) {
            submitFeedback();
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Starts with the function category selected in state. Its text colour comes from the
        // layout, not from selectFunction().
        selectedText = mFunction.getText().toString();
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }
}
