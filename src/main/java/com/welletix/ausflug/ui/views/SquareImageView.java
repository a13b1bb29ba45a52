/*
 * An image view whose measured height always equals its measured width. After the normal
 * measurement, a height that differs is replaced by the width; for example, a 300 by 200 result
 * becomes 300 by 300.
 */
package com.welletix.ausflug.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A Square shaped ImageView which always has its height equal to its width
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = getMeasuredWidth();
        // The width wins even when the height spec was exact.
        if (width != getMeasuredHeight()) {
            setMeasuredDimension(width, width);
        }
    }

}
