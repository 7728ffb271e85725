/*
 * Hosts the sale-channel section as one vlayout item that holds a horizontal RecyclerView backed
 * by HomeSellChannelSubAdapter. setChannels stores the list and rebinds. On first bind,
 * onBindViewHolder builds the nested list; after that it only refreshes it, then hands it the
 * channels. Taps on nested items return through this class, acting as
 * BaseQuickAdapter.OnItemClickListener, and are forwarded to onSaleChannelClick.
 */
package com.minovik.module_home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minovik.lib_common.recycle.item.SpaceItemDecoration;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.module_home.R;
import com.minovik.module_home.bean.HomepageBean;
import com.minovik.module_home.listener.HomeItemListener;

import java.util.ArrayList;
import java.util.List;

public class HomeSellChannelAdapter extends DelegateAdapter.Adapter<BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    Context context;
    LayoutHelper layoutHelper;
    HomeItemListener listener;

    List<HomepageBean.FarmerSaleChannelListBean> channels=new ArrayList<>();
    int screenWidth=0;
    int columnCount=3;
    int itemHeight=0;
    int itemWidth=0;
    HomeSellChannelSubAdapter subAdapter;

    public HomeSellChannelAdapter(Context context, LayoutHelper layoutHelper, HomeItemListener listener) {
        this.context = context;
        this.layoutHelper = layoutHelper;

        screenWidth= CommonUtils.getScreenSize(context)[0];

        this.listener=listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Forwards only when the position lies inside the adapter's current data, and casts that
        // element to the channel bean.
        if(listener!=null&&adapter!=null&&adapter.getData()!=null&&adapter.getData().size()>position){
            listener.onSaleChannelClick((HomepageBean.FarmerSaleChannelListBean) adapter.getData().get(position),position);
        }
    }

    public void setChannels(List<HomepageBean.FarmerSaleChannelListBean> channels) {
        this.channels = channels;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {

        // A null or empty list returns without touching the nested RecyclerView, so whatever it
        // showed before stays.
        if(channels!=null&&channels.size()>0){
            // Tile size scales a 150 x 125 design from a 375-wide screen. A 1080px screen gives
            // 1080/375*150 = 432 wide and 432/150*125 = 360 high. The size is fixed into the
            // sub-adapter only when it is created.
            int itemWidth=(int)(screenWidth/375.0*150);
            int itemHeight=(int)(itemWidth/150.0*125);
            int cloums=columnCount;
            RecyclerView recyclerView = baseViewHolder.itemView.findViewById(R.id.recyclerView);
            // The layout manager, the 5dp SpaceItemDecoration and the sub-adapter are attached
            // once per RecyclerView. Without this check, every bind would stack another
            // decoration.
            if(recyclerView.getAdapter()==null){

                LinearLayoutManager manager = new LinearLayoutManager(context);

                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.addItemDecoration(new SpaceItemDecoration(CommonUtils.dpToPx(context,5), CommonUtils.dpToPx(context,5), CommonUtils.dpToPx(context,5), CommonUtils.dpToPx(context,5)));

                recyclerView.setLayoutManager(manager);
                subAdapter = new HomeSellChannelSubAdapter(context, itemWidth, itemHeight);
                recyclerView.setAdapter(subAdapter);
                subAdapter.setOnItemClickListener(this);
            }else{
                recyclerView.getAdapter().notifyDataSetChanged();
            }
            // setNewData replaces the sub-adapter's data with the current channel list.
            subAdapter.setNewData(channels);

        }

    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_home_channel, viewGroup, false);
        return new BaseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return 1;
    }



}
