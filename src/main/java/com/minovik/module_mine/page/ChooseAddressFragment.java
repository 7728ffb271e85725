/*
 * A toolbar page for picking a region level by level from three lists (province, city and area)
 * shown one at a time. When opened with isLocation, it can instead offer the area found from the
 * device's position. onViewReady sets up the three adapters and reads the arguments, and loadData
 * then requests the regions for id 1 and may start locating. A successful fix is sent as longitude
 * and latitude to a lookup call whose subscriber handles the reply, while a failed fix clears the
 * located fields and shows an error. Choices collect in regionMap and resultMap, which
 * sendSelectedAddress or a tap on the located row posts over the event bus.
 */
package com.minovik.module_mine.page;

import android.graphics.Color;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.minovik.lib_common.base.BaseFragment;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.lib_common.token.ValueHolder;
import com.minovik.lib_common.util.EventBusHelper;
import com.minovik.lib_common.util.ToastUtils;
import com.minovik.lib_interface.api.CommonRepository;
import com.minovik.module_mine.R;
import com.minovik.module_mine.R2;
import com.minovik.module_mine.adapter.ChooseAddressAdapter;
import com.minovik.module_mine.bean.Region;
import com.minovik.module_mine.repository.MineRepository;

import java.util.HashMap;

@Route(path = "/mine/ChooseAddressFragment")
public class ChooseAddressFragment extends BaseFragment implements AMapLocationListener {

    /**
     * The three lists share the page. currentLevel records which one is in front, and goBack
     * switches their visibility.
     */
    @BindView(R2.id.province) RecyclerView mProvince;
    @BindView(R2.id.city) RecyclerView mCity;
    @BindView(R2.id.area) RecyclerView mArea;
    @BindView(R2.id.address_detail) TextView mAddressDetail;
    @BindView(R2.id.address_layout) LinearLayout mAddressLayout;
    @BindView(R2.id.location_icon) ImageView mLocationIcon;


    @Override
    public int getLayoutId() {
        return R.layout.fm_choose_address;
    }

    /**
     * One adapter per level, each given its own item listener in onViewReady.
     */
    ChooseAddressAdapter provinceAdapter;

    ChooseAddressAdapter cityAdapter;

    ChooseAddressAdapter areaAdapter;

    /**
     * Created empty in onViewReady and posted with event code 2 when no jumpToWhere route was
     * given.
     */
    HashMap<String, Region> regionMap;

    /**
     * Created in onViewReady. A tap on the located row fills it with province, city, area and
     * AREA_ID and posts it with code 3145728.
     */
    HashMap<String, String> resultMap;

    /**
     * An optional route read from the arguments. sendSelectedAddress acts on only one known value
     * and falls back to regionMap when this is empty.
     */
    private String jumpToWhere;

    /**
     * Holds one of the three level constants below. goBack switches on this string, so it must not
     * be null when back is pressed, and onViewReady ensures that by setting the province level.
     */
    String currentLevel;

    private static final String PROVINCE_LEVEL = "province";
    private static final String CITY_LEVEL = "city";
    private static final String AREA_LEVEL = "area";

    /**
     * 定位
     */
    AMapLocationClient locationClient;

    String province; //定位省份（可能为空）

    String city; //定位城市（可能为空）

    String area; //定位区县（可能为空）

    String areaId; //定位实际编码（可能为空）

    /**
     * When true, the located-address row is shown and loadData starts a location request.
     */
    private boolean isLocation = false;

    @Override
    protected void afterToolbarInit() {
        super.afterToolbarInit();
        mTitle.setText("选择地区");
        // The toolbar's back goes up one level through goBack (the base toolbar only finishes the page).
        mBackView.setOnClickListener(v -> goBack());
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        regionMap = new HashMap<>();
        resultMap = new HashMap<>();
        // Arguments are optional. Without them jumpToWhere stays null and isLocation stays false.
        if (getArguments() != null) {
            if (getArguments().containsKey("jumpToWhere")) {
                jumpToWhere = getArguments().getString("jumpToWhere");
            }
        }
        // Starts at the province level, and only the province list is made visible here.
        currentLevel = PROVINCE_LEVEL;
        mProvince.setVisibility(View.VISIBLE);
        provinceAdapter = new ChooseAddressAdapter();
        mProvince.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mProvince.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mProvince.setAdapter(provinceAdapter);
        provinceAdapter.setItemListener(new ChooseAddressProvinceListener(this));
        cityAdapter = new ChooseAddressAdapter();
        mCity.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mCity.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mCity.setAdapter(cityAdapter);
        cityAdapter.setItemListener(new ChooseAddressCityListener(this));
        areaAdapter = new ChooseAddressAdapter();
        mArea.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mArea.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mArea.setAdapter(areaAdapter);
        areaAdapter.setItemListener(new ChooseAddressAreaListener(this));
        // Hidden by default. Only an isLocation argument of true makes it visible.
        mAddressLayout.setVisibility(View.GONE);
        if (getArguments() != null && getArguments().containsKey("isLocation")) {
            isLocation = getArguments().getBoolean("isLocation",false);
            if (isLocation) {
                mAddressLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the loading view and requests the regions for the given id. AddressListSubscriber,
     * built with this fragment, receives the result.
     */
    public void loadRegions(int provinceId) {
        showLoadingView();
        RxHelper.toSubscribe(MineRepository.getInstance().getRegions(provinceId), new AddressListSubscriber(this));
    }

    @OnClick({R2.id.address_refresh, R2.id.address_layout})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.address_refresh) { //重新定位
            requestLocation(this);
        } else if (id == R.id.address_layout) { //选择定位地址
            // Taps are ignored until a lookup has produced an area id. After a failure areaId is
            // empty, so a tap still does nothing.
            if (TextUtils.isEmpty(areaId)) {
                return;
            }
            resultMap.put("province", province);
            resultMap.put("city", city);
            resultMap.put("area", area);
            resultMap.put("AREA_ID", areaId);
            // Posts the located address under code 3145728, the same code sendSelectedAddress uses
            // for its route case, then closes the hosting activity.
            EventBusHelper.postEvent(new ValueHolder(3145728, resultMap));
            getActivity().finish();
        }
    }

    /**
     * Steps back one level instead of leaving the page. From area it returns to city, from city it
     * returns to province, and only at the province level or an unknown level does the base back
     * run. For example, starting on the area list, one press shows the city list, a second shows
     * the province list and a third leaves the page.
     */
    @Override
    public void goBack() {
        switch (currentLevel) {
            case PROVINCE_LEVEL: //省级
                super.goBack();
                break;
            case CITY_LEVEL: //市级
                currentLevel = PROVINCE_LEVEL;
                mProvince.setVisibility(View.VISIBLE);
                mCity.setVisibility(View.GONE);
                mArea.setVisibility(View.GONE);
                break;
            case AREA_LEVEL: //县级
                currentLevel = CITY_LEVEL;
                mProvince.setVisibility(View.GONE);
                mCity.setVisibility(View.VISIBLE);
                mArea.setVisibility(View.GONE);
                break;
            default:
                super.goBack();
        }
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 means a usable fix. A null location or any non-zero code goes to the
        // failure display.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            loadAreaByCoordinate(aMapLocation.getLongitude(), aMapLocation.getLatitude());
        } else {
            showLocationFailed();
        }
        // Stops updates after the first callback, so each request delivers one position.
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    @Override
    public void loadData() {
        // Regions are always requested with id 1. Locating starts alongside this only when
        // isLocation is set.
        loadRegions(1);
        if (isLocation) {
            requestLocation(this);
        }
    }

    /**
     * Posted to the address row's message queue, so the task runs later on the UI thread rather
     * than inside the caller. The task receives the listener that should get the result.
     */
    private void requestLocation(AMapLocationListener listener) {
        mAddressLayout.post(new LocationPermissionTask(this,listener));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The location client is released only when the activity is finishing. A plain pause keeps
        // the client and its listener.
        if (mActivity.isFinishing()) {
            if (locationClient != null) {
                locationClient.stopLocation();
                locationClient.setLocationListener(null);
                locationClient = null;
            }
        }
    }

    /**
     * 定位失败：清空定位结果并提示
     */
    final void showLocationFailed() {
        // Set to empty strings rather than null, so the areaId check in onClick treats a failed
        // lookup the same as no lookup.
        province = "";
        city = "";
        area = "";
        areaId = "";
        mLocationIcon.setBackgroundResource(R.drawable.icon_location_error);
        mAddressDetail.setTextColor(Color.parseColor("#FC2A3B"));
        mAddressDetail.setText("获取定位信息失败");
        ToastUtils.showToast("获取定位信息失败，您可以手动选择区域！");
    }

    /**
     * Longitude is passed before latitude. The reply arrives in AddressLocationSubscriber, built
     * with this fragment.
     */
    private void loadAreaByCoordinate(double longitude, double latitude) {
        showLoadingView();
        RxHelper.toSubscribe(CommonRepository.getInstance().getLocation(longitude, latitude), new AddressLocationSubscriber(this));
    }

    /**
     * Posts resultMap with code 3145728 when jumpToWhere is the farm settlement route, and posts
     * nothing for any other non-empty route. With no route it posts regionMap with code 2.
     */
    final void sendSelectedAddress() {
        if (!TextUtils.isEmpty(jumpToWhere)) {
            switch (jumpToWhere) {
                case "/home/FarmSettlementApplyFm":
                    EventBusHelper.postEvent(new ValueHolder(3145728, resultMap));
                    break;
            }
        } else {
            EventBusHelper.postEvent(new ValueHolder(2, regionMap));
        }
    }
}
