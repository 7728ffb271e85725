/*
 * Static view helpers for the indicator code. They inflate a layout that fills its parent, convert
 * dp to px without a Context, clip a view to a rounded outline, and map a looping adapter position
 * back to a real page index.
 */
package com.minovik.module_home.utils.indicator;

import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class IndicatorViewUtils {
    /**
     * Inflating with attachToRoot false gives the view layout params generated by parent without
     * adding it to parent. Both dimensions are then forced to MATCH_PARENT, and setLayoutParams is
     * called only when one of them differs.
     */
    public static View inflateMatchParent(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(layoutId, parent, false);

        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT ||
                layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(layoutParams);
        }

        return view;
    }

    public static float dpToPx(float dp) {
        // Resources.getSystem() needs no Context, but it only knows the default display's metrics,
        // not any per-app density override.
        final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void setRoundedOutline(View view, float round) {
        view.setOutlineProvider(new RoundOutlineProvider(round));
        view.setClipToOutline(true);
    }

    /**
     * When is is true, the adapter is taken to hold one extra page at each end. With count 3:
     * position 0 maps to 2, positions 1..3 map to 0..2, and position 4 maps to 0. When is is
     * false, index is returned unchanged.
     */
    public static int loopIndex(boolean is,int index,int count){
        if (!is) return index;
        if (index == 0) return count - 1;
        if (index == count + 1) return 0;
        return index - 1;
    }
}
