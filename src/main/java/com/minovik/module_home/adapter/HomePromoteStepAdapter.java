/*
 * Renders a single card of three promotion steps, each showing a done or open label, with taps
 * routed to the HomeItemListener. setStepState stores two flags and rebinds the card. Steps one
 * and two both follow stepOneDone, while step three follows stepThreeDone.
 */
package com.minovik.module_home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minovik.module_home.R;
import com.minovik.module_home.listener.HomeItemListener;

public class HomePromoteStepAdapter extends DelegateAdapter.Adapter<HomePromoteStepAdapter.PromoteStepViewHolder> {

    Context context;
    LayoutHelper layoutHelper;
    HomeItemListener listener;
    /**
     * Set from setStepState's result argument. It drives only step three's label and enabled
     * state.
     */
    public   boolean stepThreeDone;
    /**
     * Set from setStepState's oneComplete argument. It drives steps one and two and also decides
     * where a tap on step three goes.
     */
    public   boolean stepOneDone;

    public HomePromoteStepAdapter(Context context, LayoutHelper layoutHelper, HomeItemListener listener) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.listener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(@NonNull PromoteStepViewHolder promoteStepViewHolder, int i) {

        // A finished step is disabled, and a disabled view does not run its click listener on
        // touch, so tapping a completed step does nothing. Step two has no flag of its own and
        // mirrors step one.
        promoteStepViewHolder.stepOneText.setEnabled(!stepOneDone);
        promoteStepViewHolder.stepTwoText.setEnabled(!stepOneDone);
        promoteStepViewHolder.stepThreeText.setEnabled(!stepThreeDone);

        if(stepOneDone){
            // The first label is shown when a step is done and the second when it is open. Step
            // three uses the same pair below.
            promoteStepViewHolder.stepOneText.setText("已完成");
            promoteStepViewHolder.stepTwoText.setText("已完成");
        }else{
            promoteStepViewHolder.stepOneText.setText("去完成");
            promoteStepViewHolder.stepTwoText.setText("去完成");
        }

        promoteStepViewHolder.stepThreeText.setText(stepThreeDone ? "已完成" : "去完成");

        promoteStepViewHolder.stepOneText.setOnClickListener(view->{
            if(listener!=null){
                listener.onInviteClick();
            }
        });
        promoteStepViewHolder.stepTwoText.setOnClickListener(view->{
            if(listener!=null){
                listener.onInviteClick();
            }
        });
        // Step three depends on step one: before step one is done a tap falls back to
        // onInviteClick, and afterwards it calls onSettleClick.
        promoteStepViewHolder.stepThreeText.setOnClickListener(view->{
            if(stepOneDone){
                if(listener!=null){
                    listener.onSettleClick();
                }
            }else {
                if(listener!=null){
                    listener.onInviteClick();
                }
            }

        });
    }



    @NonNull
    @Override
    public PromoteStepViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_promote_step_itme, viewGroup, false);
        return new PromoteStepViewHolder(view);
    }



    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * result becomes step three's state and oneComplete step one's. Both are booleans, so swapping
     * the arguments compiles but shows the wrong steps as done.
     */
    public void setStepState(boolean result,boolean oneComplete){

        this.stepThreeDone=result;
        this.stepOneDone=oneComplete;
        this.notifyDataSetChanged();

    }

    public class PromoteStepViewHolder extends BaseViewHolder {

        TextView stepOneText;
        TextView stepTwoText;
        TextView stepThreeText;
        public PromoteStepViewHolder(View view) {
            super(view);

            stepOneText= view.findViewById(R.id.tv_step_one);
            stepTwoText= view.findViewById(R.id.tv_step_two);
            stepThreeText= view.findViewById(R.id.tv_step_three);
        }
    }
}
