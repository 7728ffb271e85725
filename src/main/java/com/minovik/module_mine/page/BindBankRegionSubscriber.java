/*
 * Receives a region list, hides the loading view and, when the list has entries, builds the
 * matching list of region names and passes both lists with the showPicker flag to
 * fragment.showPicker.
 */
package com.minovik.module_mine.page;

import com.minovik.lib_common.net.rx.LoadingSubscriber;
import com.minovik.module_mine.bean.Region;

import java.util.ArrayList;
import java.util.List;

class BindBankRegionSubscriber extends LoadingSubscriber {
    final BindBankFragment fragment;
    final boolean showPicker;

    BindBankRegionSubscriber(BindBankFragment fragment, boolean showPicker) {
        this.fragment = fragment;
        this.showPicker = showPicker;
    }

    @Override
    protected void _onError(String code, String msg, boolean callbackAgain) {
        super._onError(code, msg, callbackAgain);
        // The loading view is dismissed on error as well, so a failed load does not leave it on
        // screen.
        this.fragment.dismissLoadingView();
    }

    @Override
    public void _onNext(Object o) {
        this.fragment.dismissLoadingView();
        if (o == null) {
            return;
        }
        List<Region> regions = (List) o;
        // An empty result returns here and opens no picker.
        if (regions == null || regions.size() <= 0) {
            return;
        }
        List<String> names = new ArrayList<>();
        // Names are added in list order, so names.get(i) belongs to regions.get(i).
        for (int i = 0; i < regions.size(); i++) {
            names.add(regions.get(i).regionName);
        }
        this.fragment.showPicker(names, regions, this.showPicker);
    }
}
