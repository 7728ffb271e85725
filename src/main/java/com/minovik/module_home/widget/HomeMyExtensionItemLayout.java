/*
 * Compound row view that inflates its own layout in the constructor and offers setters for the
 * three texts and the divider.
 */
package com.minovik.module_home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minovik.module_home.R;

/**
 * One row of the "my promotions" pages: commodity name, sales and stock, with a divider below.
 */
public class HomeMyExtensionItemLayout extends LinearLayout {
    private TextView nameView;
    private TextView salesView;
    private TextView stockView;
    private View divView;

    public HomeMyExtensionItemLayout(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Used when inflated from XML; it inflates the same row as the code constructor.
     */
    public HomeMyExtensionItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the row to this view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_home_my_extension_item, this);
        nameView = rootView.findViewById(R.id.tv_commodity_name);
        salesView = rootView.findViewById(R.id.tv_sales_num);
        stockView = rootView.findViewById(R.id.tv_stock);
        divView = rootView.findViewById(R.id.div_view);
    }

    /**
     * Empty figures show 0.
     */
    public void setData(String name, String sales, String stock) {
        // The name is shown as given; only the two figures get a fallback.
        nameView.setText(name);
        // Example: sales "" or null shows 0, sales "12" shows 12; stock works the same way.
        salesView.setText(android.text.TextUtils.isEmpty(sales) ? "0" : sales);
        stockView.setText(android.text.TextUtils.isEmpty(stock) ? "0" : stock);
    }

    /**
     * Takes a View visibility constant, such as View.GONE to hide the divider under a row.
     */
    public void setDivViewVisi(int visibility) {
        divView.setVisibility(visibility);
    }
}
