/*
 * Supplies a vlayout section that always holds exactly one title row: a name text and an optional
 * "more" link, inflated from the home title layout. The view type is fixed at construction and
 * reported for every position, and the layout helper is either the one passed in or a fresh
 * single-row helper.
 */
package com.minovik.module_home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minovik.module_home.R;

/**
 * 首页标题
 */
public class HomeTitleAdapter extends DelegateAdapter.Adapter<HomeTitleAdapter.TitleViewHolder> {

    private Context context;
    private SingleLayoutHelper layoutHelper; // 布局样式

    private String title;
    private boolean showMore = false;
    /**
     * Returned by getItemViewType for the only row, so title sections built with different values
     * are typed apart.
     */
    private int viewType = 0;

    public HomeTitleAdapter(Context context, String title, int viewType, boolean showMore, SingleLayoutHelper layoutHelper) {
        this.context = context;
        this.showMore = showMore;
        this.title = title;
        this.viewType = viewType;
        this.layoutHelper  = layoutHelper;
    }

    /**
     * Leaves layoutHelper null, so onCreateLayoutHelper creates a new SingleLayoutHelper on each
     * call.
     */
    public HomeTitleAdapter(Context context, String title, int viewType, boolean showMore) {
        this.context = context;
        this.showMore = showMore;
        this.title = title;
        this.viewType = viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper != null ? layoutHelper : new SingleLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        return this.viewType;
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.fragment_home_title, parent, false);
        TitleViewHolder holder = new TitleViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        // An empty or null title leaves whatever text the inflated layout already holds in the
        // name view.
        if (!TextUtils.isEmpty(title)) {
            holder.titleView.setText(title);
        }

        // GONE rather than INVISIBLE, so a hidden link takes no space in the row.
        holder.moreView.setVisibility(showMore ? View.VISIBLE : View.GONE);
        holder.moreView.setOnClickListener(v -> {
            switch (viewType) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public class TitleViewHolder extends BaseViewHolder {

        TextView titleView;
        TextView moreView;

        public TitleViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_name);
            moreView = itemView.findViewById(R.id.tv_more);
        }
    }
}
