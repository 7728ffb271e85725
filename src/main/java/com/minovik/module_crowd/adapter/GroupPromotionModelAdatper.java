/*
 * Edits the settings for each group size in a group buy: each row shows an 'N-person group' title
 * and two decimal inputs tied to one FarmerBuyModelConfigDTOListBean. It is a vlayout
 * DelegateAdapter sub-adapter with a linear layout, so it can sit among other sections. Each
 * EditText keeps its current TextWatcher in its tag. onBindViewHolder detaches that watcher,
 * writes the item's values into the fields, then attaches new watchers for the item. This order
 * keeps the setText calls from reaching watchers that still belong to the previously bound item.
 */
package com.minovik.module_crowd.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.lib_common.view.DecimalDigitsInputFilter;
import com.minovik.module_crowd.R;
import com.minovik.module_crowd.bean.FarmerBuyModelConfigDTOListBean;

import java.util.ArrayList;
import java.util.List;

public class GroupPromotionModelAdatper extends DelegateAdapter.Adapter<GroupPromotionModelAdatper.GroupPromoteViewHolder> {


    private Context context;
    /**
     * setItems replaces the list itself; a null list counts as zero rows.
     */
    List<FarmerBuyModelConfigDTOListBean> items = new ArrayList<>();
    /**
     * Holds the item bound most recently; each bind overwrites it.
     */
    FarmerBuyModelConfigDTOListBean currentItem;

    public GroupPromotionModelAdatper(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GroupPromoteViewHolder holder, int position) {
        currentItem = items.get(position);

        removeTextWatcher(holder.priceEdit);
        removeTextWatcher(holder.remarkEdit);

        // A null or non-positive value leaves the field blank; a promotionPrice of 0, for example,
        // shows an empty field.
        if (currentItem.promotionPrice != null && currentItem.promotionPrice > 0) {
            holder.priceEdit.setText(CommonUtils.formatDecimal(currentItem.promotionPrice, 2));
        } else {
            holder.priceEdit.setText("");
        }


        if (currentItem.commission != null && currentItem.commission > 0) {
            holder.remarkEdit.setText(CommonUtils.formatDecimal(currentItem.commission, 2));
        } else {
            holder.remarkEdit.setText("");
        }
        // For example, a groupNumber of 3 shows "3人团".
        holder.groupNumberTitle.setText(currentItem.groupNumber + "人团");

        // The argument order matters: remarkEdit gets the commission watcher and priceEdit gets
        // the promotion-price watcher.
        addTextWatchers(currentItem, holder.remarkEdit,holder.priceEdit);

    }

    @NonNull
    @Override
    public GroupPromoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.fm_group_promotion_model_item, parent, false);
        GroupPromoteViewHolder holder = new GroupPromoteViewHolder(rootView);
        return holder;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
    }


    private void addTextWatchers(FarmerBuyModelConfigDTOListBean currentItem ,EditText editText,EditText editText1){
        TextWatcher commissionWatcher = new CommissionTextWatcher(this,currentItem);
        // The next bind finds this watcher through the tag, so the tag must not hold anything
        // else.
        editText.setTag(commissionWatcher);
        editText.addTextChangedListener(commissionWatcher);
        TextWatcher priceWatcher = new PromotionPriceTextWatcher(this,currentItem);
        editText1.setTag(priceWatcher);
        editText1.addTextChangedListener(priceWatcher);
    }

    private void removeTextWatcher(EditText editText) {
        Object watcher = editText.getTag();
        // A newly created view has no tag, so nothing is removed on its first bind.
        if (watcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) watcher);
        }
    }



    public class GroupPromoteViewHolder extends BaseViewHolder {
        TextView groupNumberTitle;
        EditText remarkEdit;
        EditText priceEdit;

        public GroupPromoteViewHolder(View itemView) {
            super(itemView);
            groupNumberTitle = (TextView) itemView.findViewById(R.id.group_numb_title);
            remarkEdit = (EditText) itemView.findViewById(R.id.ed_group_remark);
            priceEdit = (EditText) itemView.findViewById(R.id.ed_group_price);

            // Both inputs go through DecimalDigitsInputFilter and are limited to 8 characters.
            remarkEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(),new InputFilter.LengthFilter(8)});
            priceEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(),new InputFilter.LengthFilter(8)});
        }
    }

    public void setItems(List<FarmerBuyModelConfigDTOListBean> items) {
        // Rebinds every row, which rebuilds the watchers against the new items.
        this.items = items;
        notifyDataSetChanged();
    }
}
