/*
 * Groups the MVP interfaces for turning coordinates into a LocationBean. A Listener receives
 * longitude and latitude. The Model requests the location, bound to a LifecycleProvider, and
 * answers through ModelCallback. The view shows either the bean or an error code and message.
 */
package com.minovik.lib_interface.mvp.contract;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.root.IMvpModel;
import com.minovik.lib_common.net.root.MvpView;
import com.minovik.lib_interface.bean.LocationBean;
import com.trello.rxlifecycle2.LifecycleProvider;

public interface LocationContract {

    interface View2 extends MvpView {
        void showLocation(LocationBean locationBean);
        void showLocationError(String code, String message);
    }

    /**
     * Adds nothing to View2; it only gives that view type a second name.
     */
    interface IView extends View2 {
    }

    interface Model extends IMvpModel {
        /**
         * longitude and latitude are passed through unchanged; the result comes back via
         * ModelCallback as a LocationBean.
         */
        void requestLocation(double longitude, double latitude, LifecycleProvider provider, ModelCallback<LocationBean> callback);
    }

    interface Listener {
        /**
         * Longitude comes before latitude here too, the same order the Model expects.
         */
        void onLocationUpdate(double longitude, double latitude);
    }
}
