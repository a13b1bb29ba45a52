/*
 * Makes a ViewPager take the measured height of one chosen page, and lets touch paging be switched
 * off. Callers pass the page to size to through measureCurrentView, which stores it and triggers a
 * new layout pass; onMeasure then measures that view and fixes the pager to its height.
 * setScrollable sets a flag that both touch handlers check before delegating to ViewPager.
 */
package com.welletix.ausflug.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapContentHeightViewPager extends ViewPager {
    /**
     * Page whose height drives onMeasure; while null the pager measures like a normal ViewPager.
     */
    private View mCurrentView;
    private boolean isPagingEnabled = true;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mCurrentView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The page is measured with an UNSPECIFIED height so it reports its full content height,
        // which is then imposed on the pager as an EXACTLY spec.
        mCurrentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int h = Math.max(0, mCurrentView.getMeasuredHeight());
        int heightSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    public void measureCurrentView(View view) {
        mCurrentView = view;
        // Without requestLayout the new page would only be measured on the next unrelated layout
        // pass.
        requestLayout();
    }

    public void setScrollable(boolean pagingEnabled) {
        isPagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // When paging is disabled the short-circuit skips ViewPager entirely, so swipes are
            // neither handled nor intercepted.
            return isPagingEnabled && super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return isPagingEnabled && super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return false;
    }
}
