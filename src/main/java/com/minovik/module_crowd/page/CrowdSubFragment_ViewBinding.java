/*
 * Binds CrowdSubFragment's RecyclerView from the inflated view by id and clears the field again on
 * unbind. The source view must contain R.id.recyclerView, because findRequiredViewAsType fails
 * otherwise.
 */
package com.minovik.module_crowd.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.module_crowd.R;

public class CrowdSubFragment_ViewBinding<T extends CrowdSubFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CrowdSubFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRecyclerView = null;
        this.target = null;
    }
}
