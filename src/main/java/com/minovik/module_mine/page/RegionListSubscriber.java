/*
 * Receives the region list from a loading request, stores it on ChooseRegionActivity.regions, and
 * hands it to responseProvince() when it is not empty.
 */
package com.minovik.module_mine.page;

import com.minovik.lib_common.net.rx.LoadingSubscriber;

import java.util.List;

class RegionListSubscriber extends LoadingSubscriber {
    final ChooseRegionActivity activity;

    RegionListSubscriber(ChooseRegionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void _onNext(Object o) {
        List regionResponse = (List) o;
        if (regionResponse != null) {
            activity.regions = regionResponse;

            // An empty list is still stored on the activity, replacing any earlier data, but
            // responseProvince() isn't called.
            if (activity.regions.size() == 0) {
                return;
            }

            activity.responseProvince(regionResponse);
        }
    }
}
