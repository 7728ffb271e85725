/*
 * Serves both the province and the city picker, chosen by isProvince. A province pick records the
 * region id in provinceIndex and shows the name, while a city pick only shows the name; regions
 * and names are parallel lists, so options1 indexes both.
 */
package com.minovik.module_mine.page;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.minovik.module_mine.bean.Region;

import java.util.List;

class BindBankProvincePickListener implements OnOptionsSelectListener {
    final BindBankFragment fragment;
    final boolean isProvince;
    final List regions;
    final List names;

    BindBankProvincePickListener(BindBankFragment fragment, boolean isProvince, List regions, List names) {
        this.fragment = fragment;
        this.isProvince = isProvince;
        this.regions = regions;
        this.names = names;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        if (this.isProvince) {
            // a different province invalidates the chosen city
            if (this.fragment.provinceIndex != ((Region) this.regions.get(options1)).id) {
                this.fragment.mCity.setText("");
            }
            // Example: with provinceIndex 3, picking a region with id 5 clears mCity and then sets
            // provinceIndex to 5; picking id 3 again keeps the city.
            this.fragment.provinceIndex = ((Region) this.regions.get(options1)).id;
            this.fragment.mProvince.setText((CharSequence) this.names.get(options1));
            return;
        }
        this.fragment.mCity.setText((CharSequence) this.names.get(options1));
    }
}
