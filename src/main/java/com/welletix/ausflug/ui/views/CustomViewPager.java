/*
 * A ViewPager that ignores swipe gestures unless swiping is enabled, either by the
 * swipePagingEnabled layout attribute or by setSwipePagingEnabled. While it is disabled, both
 * touch hooks return false, so the pager neither intercepts nor consumes touches and its children
 * still receive them.
 */
package com.welletix.ausflug.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.welletix.ausflug.R;

import timber.log.Timber;

/**
 * ViewPager whose swipe paging can be enabled or disabled.
 */
public class CustomViewPager extends ViewPager {

    /**
     * Defaults to false; only the constructor that takes attributes reads the XML value.
     */
    private boolean isSwipePagingEnabled;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The array holds just the one requested attribute, hence index 0 below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.swipePagingEnabled});
        isSwipePagingEnabled = typedArray.getBoolean(0, false);
        typedArray.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isSwipePagingEnabled) {
            try {
                return super.onTouchEvent(ev);
            } catch (Exception e) {
                // An exception from the pager's own touch handling is logged, and the event is
                // reported as not handled instead of the exception propagating.
                Timber.e(e);
            }
        } else {
            return false;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isSwipePagingEnabled) {
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (Exception e) {
                Timber.e(e);
            }
        } else {
            return false;
        }
        return false;
    }

    public boolean isSwipePagingEnabled() {
        return isSwipePagingEnabled;
    }

    /**
     * Takes effect from the next touch event.
     */
    public void setSwipePagingEnabled(boolean swipePagingEnabled) {
        isSwipePagingEnabled = swipePagingEnabled;
    }
}
