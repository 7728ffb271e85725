/*
 * Touch listener for the sales chart that locks and then releases the parents' touch interception
 * around each gesture.
 */
package com.minovik.module_home.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the page's scroll view from taking over a drag that starts on the chart, so the chart can
 * scroll its own points sideways. The event still goes on to the chart.
 */
class ChartTouchListener implements View.OnTouchListener {
    ChartTouchListener(SalesAnalysisFm fragment) {
        this.fragment = fragment;
    }

    final SalesAnalysisFm fragment;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The request passes up through every ancestor, so the page's scroll view stops
                // intercepting until it is released.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing at the end of the gesture lets the page scroll again on the next
                // touch.
                v.getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return false;
    }
}
