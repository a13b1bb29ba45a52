/*
 * Draws a smoothed line chart of integer values with a dot at each value. setData records the
 * values and their range, and onMeasure records the size. Each of them calls prepareDrawing, which
 * builds the points and a cubic Bezier path only once there is a positive size and there are at
 * least two values. onDraw paints nothing until a preparation has succeeded. Larger values are
 * drawn higher, because screen y grows downward.
 */
package com.welletix.ausflug.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welletix.ausflug.R;

import java.util.ArrayList;
import java.util.List;

public class Curve extends View {

    private final int DEFAULT_LINE_WIDTH = 2;
    private final int DEFAULT_CIRCLE_RADIUS = 2;
    private final int DEFAULT_CIRCLE_BORDER = 1;
    private final int DEFAULT_PADDING = 10;


    private Paint mLinePaint;
    private Paint mPointPaint;
    private Paint mPointBorderPaint;

    private Path mLinePath;

    private List<CustomPoint> mPoints;
    private float mBottom, mTop, mRight, mLeft;
    private boolean mPreparationFinished;
    private int mHeight, mWidth;
    private float mPadding;
    private float mRadius;
    private float mCircleBorder;
    /**
     * Holds the caller's list itself, not a copy, so later changes to that list show up on the
     * next preparation.
     */
    private List<Integer> mDataPoints = new ArrayList<>();
    private double mMinVal, mMaxVal;
    private int mFloorValue;
    private float mItemSpace;

    public Curve(Context context) {
        this(context, null);
    }

    public Curve(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Curve(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {

        final int color = ContextCompat.getColor(getContext(), R.color.grey_dark);

        mPoints = new ArrayList<>();

        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        mCircleBorder = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_CIRCLE_BORDER, metrics);
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_CIRCLE_RADIUS, metrics);
        mPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_PADDING, metrics);

        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_LINE_WIDTH,
                metrics));
        mLinePaint.setColor(color);

        mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setColor(color);

        mPointBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointBorderPaint.setStyle(Paint.Style.FILL);
        mPointBorderPaint.setColor(color);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes as given, whatever the measure mode, and reports them as the
        // measured size.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(mWidth, mHeight);
        prepareDrawing();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mPreparationFinished) {
            drawLine(canvas);
        }
    }

    private void prepareDrawing() {
        if (mHeight > 0 && mWidth > 0 && mDataPoints != null && mDataPoints.size() > 1) {

            mRight = mWidth - mPadding;

            mBottom = mHeight - mPadding;

            // Horizontal step between points. Example: width 310 px with 10 px padding gives
            // mRight 300; with 5 values, 300 / 5 - 1 = 59.
            mItemSpace = mRight / (mDataPoints.size()) - 1;

            // The first point starts half a step in from the left edge.
            mLeft = mItemSpace / 2f;

            // Points lie between 2 * mPadding at the top (the maximum) and mBottom (the floor
            // value), since mTop + 2 * mPadding equals mBottom.
            mTop = (mBottom - (mPadding * 2));

            // automatically calculate parameter
            mFloorValue = (mMaxVal == mMinVal) ? 0 : (int) Math.floor(mMinVal);

            // init path for the line
            mLinePath = new Path();
            mPoints.clear();
            float left = mLeft;

            //calculate points on path
            for (int i = 0; i < mDataPoints.size(); i++) {

                // The floor is the rounded-down minimum, or 0 when all values are equal. In that
                // case getPercent yields 0 for every point, so the whole line sits at the top.
                double percent = getPercent(mFloorValue, mMaxVal, mDataPoints.get(i));

                // Example: mTop 100 px and padding 10 px; a value halfway between floor and
                // maximum gives percent 50, so y = 50 + 20 = 70.
                float y = (float) (mTop / 100f * percent) + (mPadding * 2);

                mPoints.add(new CustomPoint(left, y));

                left += mItemSpace;

            }

            // moveTo has to come before the cubicTo calls so that the path starts at the first
            // point.
            if (mPoints.size() > 0)
                mLinePath.moveTo(mPoints.get(0).x, mPoints.get(0).y);

            // control point offsets for the bezier segments
            for (int index = 0; index < mPoints.size(); index++) {
                if (index >= 0) {
                    CustomPoint point = mPoints.get(index);
                    // Every point gets an offset. End points take a third of
                    // the distance to their one neighbour; inner points take a third of the span
                    // between both neighbours.
                    if (index == 0) {
                        PointF next = mPoints.get(index + 1);
                        point.dx = ((next.x - point.x) / 3);
                        point.dy = ((next.y - point.y) / 3);
                    } else if (index == mPoints.size() - 1) {
                        PointF prev = mPoints.get(index - 1);
                        point.dx = ((point.x - prev.x) / 3);
                        point.dy = ((point.y - prev.y) / 3);
                    } else {
                        PointF next = mPoints.get(index + 1);
                        PointF prev = mPoints.get(index - 1);
                        point.dx = ((next.x - prev.x) / 3);
                        point.dy = ((next.y - prev.y) / 3);
                    }
                }
            }


            for (int index = 1; index < mPoints.size(); index++) {
                CustomPoint point = mPoints.get(index);
                CustomPoint currPoint = mPoints.get(index - 1);
                // Each segment runs from the previous point to this one. Its first control point
                // lies the previous point's offset ahead and its second lies this point's offset
                // behind, so adjacent segments share a tangent at each point and the curve has no
                // corners.
                mLinePath.cubicTo(currPoint.x + currPoint.dx, currPoint.y + currPoint.dy,
                        point.x - point.dx, point.y - point.dy, point.x, point.y);

            }


            // Set only here, after the path and the point list are complete, and onDraw checks it
            // before using either.
            mPreparationFinished = true;
            invalidate();
        }
    }

    /**
     * Applies to the line, the dot and the dot border alike. Nothing here invalidates the view, so
     * the new color appears on the next draw.
     */
    public void setColor(int color){
        mLinePaint.setColor(color);
        mPointPaint.setColor(color);
        mPointBorderPaint.setColor(color);
    }

    public void setData(List<Integer> data) {

        if (data == null) {
            return;
        }

        mDataPoints = data;

        // maxVal starts at 0 and minVal at Integer.MAX_VALUE. An empty list leaves minVal
        // unchanged, and it becomes 0 below.
        double minVal = Integer.MAX_VALUE, maxVal = 0;
        for (int point : mDataPoints) {
            if (maxVal < point) maxVal = point;
            if (minVal > point) minVal = point;
        }

        mMaxVal = maxVal;
        mMinVal = minVal == Integer.MAX_VALUE ? 0 : minVal;

        // Calling this before layout causes no harm: preparation waits until onMeasure supplies a
        // size.
        prepareDrawing();
    }

    private double getPercent(double minVal, double maxVal, double point) {
        if (maxVal == minVal) return 0;
        // Inverted percentage: the maximum maps to 0 and the floor to 100, matching screen y.
        // Example: floor 10, max 20, value 15 gives 100 - 50 = 50. Results below 0 are clamped to
        // 0.
        double v = (100 - ((point - minVal) / (maxVal - minVal)) * 100);
        return Math.max(0, v);
    }

    private void drawLine(Canvas canvas) {
        canvas.drawPath(mLinePath, mLinePaint);
        for (PointF point : mPoints) {
            // The larger circle is painted first so the smaller dot covers its middle, leaving a
            // ring mCircleBorder wide. When both paints share one color, the two merge into a
            // single dot.
            canvas.drawCircle(point.x, point.y, mRadius + mCircleBorder, mPointBorderPaint);
            canvas.drawCircle(point.x, point.y, mRadius, mPointPaint);
        }
    }


    /**
     * A chart point plus the Bezier control offsets that prepareDrawing computes for it.
     */
    private class CustomPoint extends PointF {

        /**
         * Horizontal offset of the bezier control point
         */
        public float dx;

        /**
         * Vertical offset of the bezier control point
         */
        public float dy;

        public CustomPoint(float x, float y) {
            super(x, y);
        }


    }
}
