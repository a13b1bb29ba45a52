/*
 * A NestedScrollView whose scrolling can be switched off with setBlocked. While it is blocked, it
 * never intercepts touches from its children and it declines the initial ACTION_DOWN in its own
 * onTouchEvent, so it does not take over the gesture. Otherwise both hooks defer to
 * NestedScrollView.
 */
package com.welletix.ausflug.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * Custom NestedScrollView which can be blocked from scrolling. It adds {@link #isBlocked()} and {@link #setBlocked(boolean)} methods.
 */
public class MyNestedScrollView extends NestedScrollView {


    private float xDistance, yDistance, lastX, lastY;
    /**
     * Starts true, so scrolling works until setBlocked(true) is called.
     */
    private boolean mScrollable = true;

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mScrollable) {
                    return super.onTouchEvent(ev);
                } else {
                    // Always false here. Returning false for the down event means this view gets
                    // no further events of that gesture.
                    return mScrollable;
                }

        }
        return super.onTouchEvent(ev);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mScrollable) {
            return false;
        } else return super.onInterceptTouchEvent(ev);
    }


    public boolean isBlocked() {
        return !mScrollable;

    }

    public void setBlocked(boolean disable) {
        mScrollable = !disable;

    }


}
