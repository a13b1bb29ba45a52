/*
 * Lays out a fixed number of equal-width items and, when they fit inside the parent, pads both
 * sides equally so the row sits centered. Smooth scrolls go through an inner scroller that lines
 * up the target item's center with the center of the RecyclerView's visible area. The padding uses
 * the width and count given at construction, not the adapter's live item count.
 */
package com.welletix.ausflug.ui.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import timber.log.Timber;

/**
 * LinearLayoutManager which centers its items and scrolls the selected item to the center.
 */
public class CenterItemLayoutManager extends LinearLayoutManager {

    /**
     * Set once at construction and read only by getPaddingLeft to decide whether the items
     * overflow the parent.
     */
    private final int parentWidth;
    private final int itemWidth;
    private final int numItems;

    public CenterItemLayoutManager(Context context, int orientation, int parentWidth, int itemWidth, int numItems) {
        super(context, orientation, false);
        this.parentWidth = parentWidth;
        this.itemWidth = itemWidth;
        this.numItems = numItems;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        Timber.d("position selected: " + position);

        startSmoothScroll(smoothScroller);
    }

    @Override
    public void startSmoothScroll(RecyclerView.SmoothScroller smoothScroller) {
        super.startSmoothScroll(smoothScroller);
    }

    /**
     * Mirrors the left padding, so any centering space is split evenly between both sides.
     */
    @Override
    public int getPaddingRight() {
        return getPaddingLeft();
    }

    public int getPaddingLeft() {
        // change padding if no scrolling is required
        if (itemWidth * numItems >= parentWidth) {
            return super.getPaddingLeft();
        }
        // Example: parent 1000 px, items 200 px wide, 3 items: 500 - 300 = 200 px of padding on
        // each side.
        return Math.round(parentWidth / 2f - (itemWidth * numItems) / 2f);
    }

    private class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                    int snapPreference) {
            // Ignores snapPreference and returns the distance from the view's center to the box's
            // center, so the target item always ends up centered.
            return (boxStart + (boxEnd - boxStart) / 2) -
                    (viewStart + (viewEnd - viewStart) / 2);
        }
    }
}
