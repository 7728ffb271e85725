/*
 * Styles the two buttons of the recharge dialog when TDialog binds its view: the cancel button
 * gets an outlined background and the confirm button a filled one.
 */
package com.minovik.module_crowd.helper;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.minovik.lib_common.util.BitmapUtils;
import com.minovik.lib_common.util.CommonUtils;
import com.minovik.module_crowd.R;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;

final class DialogButtonStyler implements OnBindViewListener {

    /**
     * Needed only to convert dp sizes into pixels for the current screen density.
     */
    final Context context;

    DialogButtonStyler(Context context) {
        this.context = context;
    }

    @Override
    public void bindView(BindViewHolder holder) {
        TextView descTv = holder.getView(R.id.tv_cancel);
        // #33000000 is ARGB: black at alpha 0x33, about 20% opacity, so the outline stays faint.
        descTv.setBackground(BitmapUtils.createStrokedDrawable(
                CommonUtils.dpToPx(context, 4),
                CommonUtils.dpToPx(context, 1),
                Color.parseColor("#33000000")));
        TextView scheduledTv = holder.getView(R.id.tv_quer);
        scheduledTv.setBackground(BitmapUtils.createRoundedDrawable(
                CommonUtils.dpToPx(context, 4),
                Color.parseColor("#459AD0")));
    }

}
