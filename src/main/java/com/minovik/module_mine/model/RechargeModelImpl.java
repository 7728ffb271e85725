/*
 * Starts the recharge and pay type requests on MineRepository and pairs each with its own
 * subscriber, RechargeSubscriber or PayTypesSubscriber, that turns the stream result into
 * ModelCallback calls. Both methods pass rxLife to the three-argument RxHelper.toSubscribe
 * together with the subscriber.
 */
package com.minovik.module_mine.model;

import com.minovik.lib_common.net.callback.ModelCallback;
import com.minovik.lib_common.net.rx.RxHelper;
import com.minovik.module_mine.bean.Recharge;
import com.minovik.module_mine.bean.RechargePayType;
import com.minovik.module_mine.repository.MineRepository;
import com.minovik.module_mine.contract.RechargeContract;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public class RechargeModelImpl implements RechargeContract.RechargeModel {

    @Override
    public void submitRecharge(String tradeMoney, String payType, String platform, LifecycleProvider rxLife, ModelCallback<Recharge> callback) {
        // The three strings go to recharge in the same order they arrive; a successful result
        // reaches callback as a Recharge.
        RxHelper.toSubscribe(MineRepository.getInstance().recharge(tradeMoney, payType, platform), rxLife, new RechargeSubscriber(this, callback));
    }

    @Override
    public void loadPayTypes(String platform, LifecycleProvider rxLife, ModelCallback<List<RechargePayType>> callback) {
        // A null list from this request never reaches callback, since PayTypesSubscriber drops it.
        RxHelper.toSubscribe(MineRepository.getInstance().
                getRechargePayTypes(platform), rxLife, new PayTypesSubscriber(this, callback));
    }
}
