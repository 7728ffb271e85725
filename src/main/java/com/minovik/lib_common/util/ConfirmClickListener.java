package com.minovik.lib_common.util;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final PickerLayoutBinder owner;

    ConfirmClickListener(PickerLayoutBinder owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        // Acts on the static PickerUtils.pickerView rather than owner, so that field must be set
        // before the click.
        PickerUtils.pickerView.returnData();
        PickerUtils.pickerView.dismiss();
    }
}
