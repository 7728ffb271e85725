/*
 * Moves the address chooser from city level to area level: marks the level as area, loads the
 * regions under the chosen city's id and records the city in both maps.
 */
package com.minovik.module_mine.page;

import com.minovik.module_mine.adapter.ChooseAddressAdapter;
import com.minovik.module_mine.bean.Region;

class ChooseAddressCityListener implements ChooseAddressAdapter.AddressSelectListener {
    final ChooseAddressFragment fragment;

    ChooseAddressCityListener(ChooseAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddressSelected(Region region) {
        this.fragment.currentLevel = "area";
        this.fragment.loadRegions(region.id);
        this.fragment.regionMap.put("city", region);
        this.fragment.resultMap.put("city", region.regionName);
    }
}
