/*
 * Connects a ChooseAddressFragment to its layout. The constructor finds the three region lists,
 * the located-address row with its text and icon, and attaches two click listeners, the refresh
 * one forwarding to the fragment's onClick. unbind undoes this, nulling the fragment's fields
 * before detaching the listeners. The address row and refresh control are kept as private views so
 * their listeners can still be removed after the fragment's fields are cleared. A second unbind
 * throws.
 */
package com.minovik.module_mine.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minovik.module_mine.R;

public class ChooseAddressFragment_ViewBinding<T extends ChooseAddressFragment>
    implements Unbinder {
    protected T target;

    private View addressLayoutView;

    private View addressRefreshView;

    @UiThread
    public ChooseAddressFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mProvince =
            Utils.findRequiredViewAsType(source, R.id.province, "field 'mProvince'", RecyclerView.class);
        target.mCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCity'", RecyclerView.class);
        target.mArea = Utils.findRequiredViewAsType(source, R.id.area, "field 'mArea'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.address_layout, "field 'mAddressLayout' and method 'onClick'");
        target.mAddressLayout = Utils.castView(view, R.id.address_layout, "field 'mAddressLayout'", LinearLayout.class);
        addressLayoutView = view;
        view.setOnClickListener(new ChooseAddressClickListener(this, target));
        target.mAddressDetail =
            Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'mAddressDetail'", TextView.class);
        target.mLocationIcon =
            Utils.findRequiredViewAsType(source, R.id.location_icon, "field 'mLocationIcon'", ImageView.class);
        // The refresh control has no fragment field, so only this binding holds it, for unbind.
        view = Utils.findRequiredView(source, R.id.address_refresh, "method 'onClick'");
        addressRefreshView = view;
        view.setOnClickListener(new AddressRefreshClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mProvince = null;
        target.mCity = null;
        target.mArea = null;
        target.mAddressLayout = null;
        target.mAddressDetail = null;
        target.mLocationIcon = null;

        // Both listeners were built with this binding and the fragment. Detaching them stops the
        // views from keeping those objects reachable.
        addressLayoutView.setOnClickListener(null);
        addressLayoutView = null;
        addressRefreshView.setOnClickListener(null);
        addressRefreshView = null;

        this.target = null;
    }
}
