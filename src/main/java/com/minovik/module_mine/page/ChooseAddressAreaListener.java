/*
 * Final step of the address chooser: stores the chosen area region, its name and its id in the
 * fragment's maps, sends the selected address and finishes the activity.
 */
package com.minovik.module_mine.page;

import com.minovik.module_mine.adapter.ChooseAddressAdapter;
import com.minovik.module_mine.bean.Region;

class ChooseAddressAreaListener implements ChooseAddressAdapter.AddressSelectListener {
    final ChooseAddressFragment fragment;

    ChooseAddressAreaListener(ChooseAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddressSelected(Region region) {
        this.fragment.regionMap.put("area", region);
        this.fragment.resultMap.put("area", region.regionName);
        // The id is stored as text, so an id of 42 becomes the string "42".
        this.fragment.resultMap.put("AREA_ID", "" + region.id);
        this.fragment.sendSelectedAddress();
        this.fragment.getActivity().finish();
    }
}
