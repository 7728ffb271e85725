/*
 * Handles the result of a location request for ChooseAddressFragment. The located province, city,
 * area and area id are written straight into that fragment's fields, and its location icon and
 * address label are updated. Every outcome first dismisses the loading view. An error, or a result
 * that is not a LocationBean, falls back to the fragment's failed-location state.
 */
package com.minovik.module_mine.page;

import android.graphics.Color;

import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.lib_interface.bean.LocationBean;
import com.minovik.module_mine.R;

class AddressLocationSubscriber extends LoadingSubscriber {
    final ChooseAddressFragment fragment;

    AddressLocationSubscriber(ChooseAddressFragment chooseaddressfragment) {
        super();
        fragment = chooseaddressfragment;
    }

    /**
     * On failure the loading view is closed and the fragment falls back to showLocationFailed.
     */
    @Override
    protected void _onError(String s, String s1, boolean flag) {
        super._onError(s, s1, flag);
        fragment.dismissLoadingView();
        fragment.showLocationFailed();
    }

    @Override
    public void _onNext(Object obj) {
        fragment.dismissLoadingView();
        // A null result or one of another type is treated like an error, so the fragment shows the
        // failed state instead of the fields from the previous location.
        if (obj != null && (obj instanceof LocationBean)) {
            obj = (LocationBean) obj;
            fragment.province = ((LocationBean) (obj)).provinceName;
            fragment.city = ((LocationBean) (obj)).cityName;
            fragment.area = ((LocationBean) (obj)).areaName;
            fragment.areaId = ((LocationBean) (obj)).area;
            fragment.mLocationIcon.setBackgroundResource(R.drawable.icon_location);
            fragment.mAddressDetail.setTextColor(Color.parseColor("#E0000000"));
            // The label is the fixed prefix followed by province, city and area with no
            // separators. For example, A, B and C give the prefix plus ABC.
            fragment.mAddressDetail.setText((new StringBuilder()).append("当前定位：").append(fragment.province).append(fragment.city).append(fragment.area).toString());
        } else {
            fragment.showLocationFailed();
        }
    }

}
