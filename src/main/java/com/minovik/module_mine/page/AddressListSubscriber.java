/*
 * Receives the result of an address-list request for ChooseAddressFragment and shows it at the
 * level named by the fragment's currentLevel: "province", "city" or "area". The fragment sets
 * currentLevel before the request. On success the matching list is shown and the other lists are
 * hidden. On error currentLevel steps back one level, so the previous list stays current. Both
 * paths first dismiss the fragment's loading view.
 */
package com.minovik.module_mine.page;

import android.view.View;

import com.minovik.lib_common.net.rx.LoadingSubscriber;

import java.util.List;

class AddressListSubscriber extends LoadingSubscriber {
    final ChooseAddressFragment fragment;

    AddressListSubscriber(ChooseAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void _onError(String code, String error, boolean isNetWorkError) {
        super._onError(code, error, isNetWorkError);
        fragment.dismissLoadingView();
        // Steps back one level; for example, a failed "area" request leaves currentLevel at
        // "city", and any unknown value resets it to "province".
        switch (fragment.currentLevel) {
            case "area":
                fragment.currentLevel = "city";
                break;
            case "city":
                fragment.currentLevel = "province";
                break;
            case "province":
            default:
                fragment.currentLevel = "province";
                break;
        }
    }

    @Override
    public void _onNext(Object o) {
        fragment.dismissLoadingView();
        List list = (List) o;
        switch (fragment.currentLevel) {
            case "area":
                // Returns with nothing shown when mProvince is null; the city branch makes the
                // same check before touching the three views.
                if (fragment.mProvince == null) {
                    return;
                }
                fragment.mProvince.setVisibility(View.GONE);
                fragment.mCity.setVisibility(View.GONE);
                fragment.mArea.setVisibility(View.VISIBLE);
                // An empty list means there is no lower level, so the selection so far is sent and
                // the hosting activity finished.
                if (list.size() <= 0) {
                    fragment.sendSelectedAddress();
                    fragment.getActivity().finish();
                }
                fragment.areaAdapter.setNewData(list);
                fragment.currentLevel = "area";
                break;
            case "city":
                if (fragment.mProvince == null) {
                    return;
                }
                fragment.mProvince.setVisibility(View.GONE);
                fragment.mCity.setVisibility(View.VISIBLE);
                fragment.mArea.setVisibility(View.GONE);
                if (list.size() <= 0) {
                    fragment.sendSelectedAddress();
                    fragment.getActivity().finish();
                }
                fragment.cityAdapter.setNewData(list);
                fragment.currentLevel = "city";
                break;
            // Province results only refill the province adapter; view visibility is left as it is.
            case "province":
                fragment.provinceAdapter.setNewData(list);
                fragment.currentLevel = "province";
            default:
                break;
        }
    }
}
