package com.minovik.lib_common.util;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final PickerLayoutBinder owner;

    CancelClickListener(PickerLayoutBinder owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        // Uses the static PickerUtils.pickerView, which must be assigned before cancel is tapped.
        PickerUtils.pickerView.dismiss();
    }
}
