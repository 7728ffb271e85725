/*
 * Presents a list of strings, passed in through the "data" extra, in a curved wheel picker shown
 * as a bottom sheet, and returns the chosen string to the activity that started it. start()
 * launches it for a result with the list. initView() sets up the window and fills the picker.
 * onClick() either finishes with no result (cancel) or calls updateSex() (confirm), which sends
 * the chosen item back under result code RESULT.
 */
package com.minovik.module_mine.page;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.minovik.lib_common.base.BaseAppConpatActivity;
import com.minovik.module_mine.R;
import com.minovik.module_mine.R2;

import java.util.ArrayList;

@Route(path = "/mine/ChooseWayActivity")
public class ChooseWayActivity extends BaseAppConpatActivity {

    public static final int RESPONSE = 4114;
    /**
     * Result code passed to setResult when an item is confirmed; the caller's onActivityResult
     * should test for this value rather than RESULT_OK.
     */
    public static final int RESULT = 4370;

    @BindView(R2.id.cancel)
    TextView mCancel;
    @BindView(R2.id.confirm)
    TextView mConfirm;
    @BindView(R2.id.wheel_picker)
    WheelPicker mWheelPicker;

    /**
     * Holds the list the picker shows, and updateSex() indexes into it by the picker's position,
     * so the two must stay the same list.
     */
    public ArrayList<String> mData = new ArrayList<>();

    @Override
    protected void initView() {
        // Full width, content height, anchored to the bottom, so the window sits over the caller
        // like a bottom sheet; a touch outside it closes the picker with no result.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        setFinishOnTouchOutside(true);

        mData = getIntent().getStringArrayListExtra("data");
        // With no list the picker is left unstyled and empty, and confirming still returns an
        // empty string.
        if (mData == null) {
            return;
        }

        mWheelPicker.setIndicator(true);
        mWheelPicker.setCurved(true);
        mWheelPicker.setIndicatorColor(getResources().getColor(R.color.color_purple));
        mWheelPicker.setItemTextColor(getResources().getColor(R.color.color_text72));
        mWheelPicker.setSelectedItemTextColor(getResources().getColor(R.color.black));
        mWheelPicker.setData(mData);

    }

    @Override
    protected void initData() {
    }

    @Override
    public int onBindLayout() {
        return R.layout.ac_choose_way;
    }

    @OnClick({R2.id.cancel, R2.id.confirm})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancel) {
            finish();
        } else if (id == R.id.confirm) {
            //返回数据
            updateSex();
        }
    }

    /**
     * Puts the list under the same "data" key that initView() reads, and starts the picker for a
     * result under the given requestCode.
     */
    public static void start(Activity activity, ArrayList<String> mData, int requestCode) {
        Intent intent = new Intent(activity, ChooseWayActivity.class);
        intent.putExtra("data", mData);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean isToolBarEnabled() {
        return false;
    }

    /**
     * Reads the picker's position only at confirm time. With a non-negative position and list
     * ["a","b"] at position 1, the caller gets "b" under "data" with code RESULT. A negative
     * position finishes without setting any result.
     */
    public void updateSex() {

        String data;
        if (mWheelPicker.getCurrentItemPosition() >= 0) {
            data = mData == null ? "" : mData
                    .get(mWheelPicker.getCurrentItemPosition());
            Intent intent = new Intent();
            intent.putExtra("data", data);
            setResult(RESULT, intent);
            finish();
        } else {
            finish();

        }
    }
}
