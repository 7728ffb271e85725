/*
 * ARouter IProvider contract through which callers get a fragment, run initialisation with a
 * Context, and open bottom-sheet dialogs, the second taking a presenter name string and data of
 * type T.
 */
package com.minovik.lib_common.provider;

import android.content.Context;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ICrowdProvider<T> extends IProvider {
    Fragment getCrowdFragment();
    void initCrowd(Context context);
    BottomSheetDialogFragment showCrowdDialog(Object bean, FragmentManager fragmentManager);
    BottomSheetDialogFragment showCrowdDialogWithData(String dlgPresenterName, FragmentManager fragmentManager, T data);
}
