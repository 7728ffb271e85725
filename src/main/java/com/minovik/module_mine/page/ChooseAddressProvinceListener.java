/*
 * Moves the chooser from province level to city level: sets currentLevel, loads the child regions
 * of the chosen province's id, and records the province region and its name.
 */
package com.minovik.module_mine.page;

import com.minovik.module_mine.adapter.ChooseAddressAdapter;
import com.minovik.module_mine.bean.Region;

class ChooseAddressProvinceListener implements ChooseAddressAdapter.AddressSelectListener {
    final ChooseAddressFragment fragment;

    ChooseAddressProvinceListener(ChooseAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddressSelected(Region region) {
        this.fragment.currentLevel = "city";
        this.fragment.loadRegions(region.id);
        this.fragment.regionMap.put("province", region);
        this.fragment.resultMap.put("province", region.regionName);
    }
}
