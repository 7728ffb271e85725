package com.minovik.module_mine.contract;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.root.IMvpModel;
import com.minovik.lib_common.net.root.MvpView;
import com.trello.rxlifecycle2.LifecycleProvider;

public interface PhoneBindContract {

    interface PhoneBindModel extends IMvpModel {

        void withdraw(String amount, String password, LifecycleProvider rxLife, ModelCallback<Object> callback);

        void queryFee(String amount, LifecycleProvider rxLife, ModelCallback<String> callback);
    }

    interface PhoneBindView extends MvpView {

        /**
         * Receives the string that the queryFee request returns.
         */
        void showFee(String fee);

        void showWithdrawSuccess();

        /**
         * Only queryFee failures reach this method. A failed withdraw just closes the loading
         * view.
         */
        void showFeeError(String code, String message);
    }

    interface PhoneBindPresenter {

        void withdraw(String amount, String password);

        void queryFee(String amount);
    }
}
