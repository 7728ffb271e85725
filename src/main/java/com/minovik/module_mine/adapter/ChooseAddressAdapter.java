/*
 * Lists Region entries by name and reports the tapped one through AddressSelectListener. Each bind
 * installs a fresh AddressClickListener holding that row's Region, so a recycled row reports its
 * current item, and the adapter's listener field is looked up only when the tap happens.
 */
package com.minovik.module_mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minovik.module_mine.R;
import com.minovik.module_mine.bean.Region;

public class ChooseAddressAdapter extends BaseQuickAdapter<Region, ChooseAddressAdapter.AddressHolder> {

    public ChooseAddressAdapter() {
        super(R.layout.item_choose_address);
    }

    @Override
    protected void convert(AddressHolder helper, final Region item) {
        helper.nameView.setText(item.regionName);
        // Replaced on every bind so the captured Region matches the data now shown at this
        // position.
        helper.itemView.setOnClickListener(new AddressClickListener(this, item));
    }

    public class AddressHolder extends BaseViewHolder {

        TextView nameView;

        public AddressHolder(View itemView) {
            super(itemView);
            // Looked up once per holder so convert avoids findViewById on every bind.
            nameView = itemView.findViewById(R.id.name);
        }
    }

    AddressSelectListener itemListener;

    public void setItemListener(AddressSelectListener listener) {
        itemListener = listener;
    }

    public interface AddressSelectListener {
        void onAddressSelected(Region item);
    }
}
