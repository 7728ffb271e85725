/*
 * When the picker inflates its custom layout, hooks its tv_confirm view to ConfirmClickListener
 * (return data, then dismiss) and its tv_cancel view to CancelClickListener (dismiss only).
 */
package com.minovik.lib_common.util;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.minovik.lib_common.R;

final class PickerLayoutBinder implements CustomListener {
    public void customLayout(View view) {
        TextView cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        TextView confirmView = (TextView) view.findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(new ConfirmClickListener(this));
        cancelView.setOnClickListener(new CancelClickListener(this));
    }
}
