package com.minovik.lib_interface.mvp.contract;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.root.IMvpModel;
import com.minovik.lib_common.net.root.MvpView;
import com.minovik.lib_interface.bean.LocationBean;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * MVP contract that turns coordinates into region codes and names.
 */
public interface LocationContract {

    interface View2 extends MvpView {
        void showLocation(LocationBean locationBean);
        void showAddress(String addressName, String address);
    }

    interface IView extends View2 {
    }

    interface Model extends IMvpModel {
        /**
         * lat and lon are passed through unchanged; the result comes back via ModelCallback as a
         * LocationBean.
         */
        void requestLocation(double lat, double lon, LifecycleProvider provider, ModelCallback<LocationBean> callback);
    }

    interface Listener {
        void onLocationUpdate(double lat, double lon);
    }
}
