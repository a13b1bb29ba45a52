/*
 * Turns touches anywhere in the layout, including over its children, into the layout's own click
 * and long-click callbacks. onInterceptTouchEvent feeds each event to a gesture detector and
 * always returns false, so the children still receive the events as usual.
 */
package com.welletix.ausflug.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout which watches all touch events of its children and puts out clicks and long clicks
 */
public class InterceptTouchRelativeLayout extends RelativeLayout {

    private GestureDetector mGestureDetector;
    private boolean mLongClicked;

    public InterceptTouchRelativeLayout(Context context) {
        super(context);
        initialize();
    }

    public InterceptTouchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public InterceptTouchRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public InterceptTouchRelativeLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initialize();
    }

    private void initialize() {
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Each new press clears the flag. Returning true lets the detector go on tracking
                // the gesture so that it can report a long press.
                mLongClicked = false;
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Recorded so that the release of this same press is not also treated as a click.
                mLongClicked = true;
                performLongClick();
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        // Any release that was not preceded by a long press counts as a click, however far the
        // finger moved.
        if (event.getAction() == MotionEvent.ACTION_UP && !mLongClicked) {
            callOnClick();
        }
        return false;
    }
}
