/*
 * Draws a divider drawable between adjacent RecyclerView items. getItemOffsets reserves the
 * divider's intrinsic height above every item except adapter position 0. onDraw paints the divider
 * just below each attached child except the last, inset horizontally by the parent's padding plus
 * an optional extra padding.
 */
package com.welletix.ausflug.ui.views;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemDecorator for adding dividers between items with optional padding.
 */
public class DividerItemDecorator extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;
    /**
     * Stays 0 with the one-argument constructor.
     */
    private int mPadding;

    public DividerItemDecorator(Drawable divider) {
        this.mDivider = divider;
    }

    public DividerItemDecorator(Drawable divider, int padding) {
        this.mDivider = divider;
        this.mPadding = padding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int pos = parent.getChildAdapterPosition(view);
        if (pos == 0) {
            return;
        }
        outRect.top = mDivider.getIntrinsicHeight();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mPadding;
        // Example: width 1080, no parent padding and mPadding 16 give a divider from x 16 to x
        // 1064.
        int right = parent.getWidth() - parent.getPaddingRight() - mPadding;

        int childCount = parent.getChildCount();
        // Stops before the last attached child, so no divider is drawn under the bottom visible
        // item.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();

            // Starts below the child's bottom margin, inside the gap that getItemOffsets reserved
            // above the next item.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
