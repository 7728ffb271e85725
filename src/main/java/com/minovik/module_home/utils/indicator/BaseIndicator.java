/*
 * Gives a banner carousel a page indicator that draws nothing itself and leaves drawing to
 * subclasses. The banner calls initIndicatorCount, onPageScrolled and onPageSelected, and these
 * write the count, the selected index and the scroll position into config and fields, then ask for
 * a redraw or relayout. Subclasses read the shared config and paint in onDraw and onMeasure.
 * getParams supplies bottom-centred RelativeLayout params so the view can be placed inside the
 * banner.
 */
package com.minovik.module_home.utils.indicator;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.minovik.lib_common.util.CommonUtils;
import com.to.aboomy.banner.Indicator;

public class BaseIndicator extends View implements Indicator {

    RelativeLayout.LayoutParams params;

    public IndicatorOptions config;

    protected Paint paint;

    protected float positionOffset;

    int currentPosition = 0;

    public BaseIndicator(Context context) {
        this(context, null);
    }

    public BaseIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The config field has no initializer, so a default IndicatorOptions is created here; a
        // subclass constructor may replace it afterwards, but paint keeps the colour read from
        // these defaults.
        if (config == null) {
            config = new IndicatorOptions();
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(config.getNormalColor());
    }


    @Override
    public View getView() {
        return this;
    }

    @Override
    public void initIndicatorCount(int count) {
        config.setCount(count);
        // With zero or one page there is nothing to switch between, so the view is hidden;
        // requestLayout lets the subclass measure again for the new count.
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
    }

    @Override
    public RelativeLayout.LayoutParams getParams() {
        // Built once and cached, so later calls return the same object; the 10dp bottom margin
        // lifts the indicator off the banner's bottom edge.
        if (params == null) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.bottomMargin = CommonUtils.dpToPx(getContext(), 10.0F);
        }
        getLayoutParams();
        return params;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only stored here, for subclasses that draw motion between pages; nothing else in this
        // class reads these two fields.
        this.currentPosition = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // The index in config decides which item a subclass draws with the selected colour and
        // width.
        config.setIndex(position);
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
