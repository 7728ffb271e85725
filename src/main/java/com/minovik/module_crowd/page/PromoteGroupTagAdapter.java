/*
 * Feeds group-size strings to a TagFlowLayout: each tag is inflated from item_promote_group_num
 * with the fragment's inflater, cast to TextView and given its string.
 */
package com.minovik.module_crowd.page;

import android.view.View;
import android.widget.TextView;

import com.minovik.module_crowd.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

final class PromoteGroupTagAdapter extends TagAdapter<String> {
    final PromoteWayFragment fragment;

    PromoteGroupTagAdapter(PromoteWayFragment fragment, List mDatas) {
        super(mDatas);
        this.fragment = fragment;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // Passing false for attachToRoot leaves adding the view to the flow layout; the layout's
        // root must be a TextView or the cast fails.
        TextView tv = (TextView) fragment.mLayoutInflater.inflate(R.layout.item_promote_group_num,
                parent, false);
        tv.setText(s);
        return tv;
    }
}
