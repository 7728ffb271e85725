/*
 * Reacts to a pick in the commodity config picker: the first-column index selects an entry in the
 * fragment's commodityConfigRecordList, that entry's buyModelConfigId becomes the fragment's
 * promotionSource, and the promote way info is then fetched again.
 */
package com.minovik.module_crowd.page;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.minovik.module_crowd.bean.PromoteWayInfoBean;

final class ConfigPickerSelectListener implements OnOptionsSelectListener {
    final PromoteWayFragment fragment;

    ConfigPickerSelectListener(PromoteWayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // Only the first picker column is read; options1 must be a valid index into the list.
        PromoteWayInfoBean.CommodityConfigRecordDTOListEntity configEntity =
                fragment.commodityConfigRecordList.get(options1);
        fragment.promotionSource = configEntity.buyModelConfigId;
        fragment.fetchPromoteWayInfo();
    }
}
