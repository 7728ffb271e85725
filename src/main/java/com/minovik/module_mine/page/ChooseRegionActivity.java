/*
 * A window anchored to the bottom of the screen, with no toolbar, that shows one wheel of region
 * names and returns the chosen Region to its caller. initView reads a parent id and a type from
 * the intent and requests that id's regions. RegionListSubscriber gets the reply, and
 * responseProvince fills the wheel with the names. Confirm maps the wheel position back into the
 * regions list, so the list and the wheel must hold the same entries in the same order.
 */
package com.minovik.module_mine.page;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.minovik.lib_common.base.BaseAppConpatActivity;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.module_mine.R;
import com.minovik.module_mine.R2;
import com.minovik.module_mine.bean.Region;
import com.minovik.module_mine.repository.MineRepository;

import java.util.ArrayList;
import java.util.List;

/** 选择地区 */
@Route(path = "/mine/ChooseRegionActivity")
public class ChooseRegionActivity extends BaseAppConpatActivity {

    @BindView(R2.id.province) WheelPicker mProvince;
    @BindView(R2.id.cancel) TextView mCancel;
    @BindView(R2.id.confirm) TextView mConfirm;

    /**
     * Confirm indexes this list by the wheel position. While the list is empty, confirm does
     * nothing.
     */
    List<Region> regions = new ArrayList<>();

    /**
     * Compared with province and city on confirm to choose the extra key and the result code.
     */
    String regionType;

    @Override
    protected void initData() {

    }

    @Override
    public int onBindLayout() {
        return R.layout.ac_choose_region;
    }

    @Override
    protected void initView() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        setFinishOnTouchOutside(true);
        // A missing id extra gives -1, which is replaced by 1 before loading.
        int id = getIntent().getIntExtra("id", -1);
        regionType = getIntent().getStringExtra("type");
        mProvince.setAtmospheric(true);
        mProvince.setCurtain(true);
        mProvince.setIndicator(true);
        mProvince.setCurved(true);
        mProvince.setIndicatorColor(getResources().getColor(R.color.color_purple));
        if (id == -1) {
            loadProvince(1);
        } else {
            loadProvince(id);
        }
    }

    @Override
    public boolean isToolBarEnabled() {
        return false;
    }

    @OnClick({R2.id.cancel, R2.id.confirm})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancel) {
            finish();
        } else if (id == R.id.confirm) {
            Intent intent = new Intent();
            // The window closes on confirm only when a type is set and regions is non-empty. A
            // type other than province or city still closes the window but sets no result.
            if (!TextUtils.isEmpty(regionType) && regions != null && regions.size() != 0) {
                if (regionType.equals("province")) {
                    intent.putExtra("province", regions.get(mProvince.getCurrentItemPosition()));
                    setResult(101, intent); //省列表的回调
                } else if (regionType.equals("city")) {
                    intent.putExtra("city", regions.get(mProvince.getCurrentItemPosition()));
                    setResult(103, intent); //市列表的回调
                }
                finish();
            }
        }
    }

    @Override
    public boolean isImmersionBarEnabled() {
        return false;
    }

    public void loadProvince(int id) {
        RxHelper.toSubscribe(MineRepository.getInstance().getRegions(id), new RegionListSubscriber(this));
    }

    /**
     * 打开省份的回调
     *
     * @param response 数据
     */
    public void responseProvince(List<Region> response) {
        // Only the names go to the wheel, in response order, so wheel position n is entry n of the
        // response.
        List<String> list = new ArrayList<>();
        for (Region item : response) {
            list.add(item.regionName);
        }
        mProvince.setData(list);
    }
}
