/*
 * Binds SellChannelFm's scroll view, recycler view and submit button from the inflated layout and
 * hooks the submit click to a debounced listener; unbind clears the fields, the listener and the
 * target.
 */
package com.minovik.module_crowd.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.module_crowd.R;

public class SellChannelFm_ViewBinding<T extends SellChannelFm> implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    protected T target;

    private View submitView;

    @UiThread
    public SellChannelFm_ViewBinding(final T target, View source) {
        this.target = target;

        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The submit view is kept in a field so unbind can remove its click listener later.
        submitView = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onClick'");
        target.mSubmit = Utils.castView(submitView, R.id.submit, "field 'mSubmit'", TextView.class);
        submitView.setOnClickListener(new SellChannelSubmitClickListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mNestedScrollView = null;
        target.mRecyclerView = null;
        target.mSubmit = null;

        submitView.setOnClickListener(null);
        submitView = null;

        this.target = null;
    }
}
