package com.minovik.module_mine.contract;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.root.IMvpModel;
import com.minovik.lib_common.net.root.MvpView;
import com.minovik.module_mine.bean.Recharge;
import com.minovik.module_mine.bean.RechargePayType;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public interface RechargeContract {

    interface RechargeModel extends IMvpModel {

        /**
         * The amount, pay type and platform are kept as strings and passed to the repository's
         * recharge call unparsed.
         */
        void submitRecharge(String tradeMoney, String payType, String platform, LifecycleProvider rxLife, ModelCallback<Recharge> callback);

        /**
         * The pay type list is requested separately for each platform.
         */
        void loadPayTypes(String platform, LifecycleProvider rxLife, ModelCallback<List<RechargePayType>> callback);
    }

    interface RechargeView extends MvpView {

        void showRechargeResult(Recharge bean);

        void showPayTypes(List<RechargePayType> bean);
    }

    interface RechargePresenter {

        void submitRecharge(String tradeMoney, String payType, String platform);

        void loadPayTypes(String platform);
    }
}
