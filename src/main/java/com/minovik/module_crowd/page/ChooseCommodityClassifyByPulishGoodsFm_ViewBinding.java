/*
 * Binds the fragment's RecyclerView field to the view with the recyclerView id and clears it again
 * on unbind. The constructor fails if that view is missing or is of another type.
 */
package com.minovik.module_crowd.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.module_crowd.R;

public class ChooseCommodityClassifyByPulishGoodsFm_ViewBinding<T extends ChooseCommodityClassifyByPulishGoodsFm> implements Unbinder {
    protected T target;

    @UiThread
    public ChooseCommodityClassifyByPulishGoodsFm_ViewBinding(T target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is nulled after the first unbind, so a second call throws instead of clearing
        // twice.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mRecyclerView = null;
            this.target = null;
        }
    }
}
