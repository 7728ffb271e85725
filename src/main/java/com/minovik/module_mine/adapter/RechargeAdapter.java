/*
 * Lists payment types for recharging, each row showing the type's image and a checkbox that
 * mirrors its isChecked flag. Check changes go through RechargeCheckedListener to the
 * CheckedChangeListener set here, together with the row's layout position.
 */
package com.minovik.module_mine.adapter;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minovik.lib_common.util.ImageLoader;
import com.minovik.module_mine.R;
import com.minovik.module_mine.bean.RechargePayType;

public class RechargeAdapter extends BaseQuickAdapter<RechargePayType, BaseViewHolder> {

    public RechargeAdapter(Activity activity) {
        super(R.layout.item_recharge_pay_type);
        this.activity = activity;
    }

    private Activity activity;

    @Override
    protected void convert(BaseViewHolder holder, RechargePayType item) {
        ImageView imageView = holder.getView(R.id.image);
        ImageLoader.getInstance().loadImage(activity, item.imgUrl, imageView);
        CheckBox checkBox = holder.getView(R.id.shengfutong);
        // Set before this bind's listener is attached; on a recycled row the listener from the
        // earlier bind is still in place and fires if the state differs, reporting this holder's
        // current position.
        checkBox.setChecked(item.isChecked);
        // Looks up the same view as checkBox, so the new listener lands on the box just set.
        CheckBox checkBox1 = holder.getView(R.id.shengfutong);
        checkBox1.setOnCheckedChangeListener(new RechargeCheckedListener(this, holder));
    }

    public interface CheckedChangeListener {
        void onItemChecked(int position, CompoundButton buttonView, boolean isChecked);
    }

    /**
     * Read by RechargeCheckedListener on each change; while null, check changes are not reported.
     */
    public CheckedChangeListener checkedListener;

    public void setCheckedListener(CheckedChangeListener listener) {
        checkedListener = listener;
    }
}
