/*
 * Draws a row of transport icons left to right, separated by a fixed gap, over a horizontal line
 * through the view's vertical center. Setting the icon list triggers a new measure pass. onMeasure
 * sizes the view to the icons, and onDraw lays them out with the same widths and gap.
 */
package com.welletix.ausflug.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import com.welletix.ausflug.R

class CompactTransportationTripIconsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val gap = context.resources.getDimension(R.dimen.space_8).toInt()
    private val linePaint =
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.default_tint)
            strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2f, context.resources.displayMetrics
            )
        }

    var transportationTypeIcons: List<Drawable> = emptyList()
        set(value) {
            field = value
            requestLayout()
        }

    init {
        setWillNotDraw(false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val allowedWidth = MeasureSpec.getSize(widthMeasureSpec)

        // Width is the icons' widths plus one gap between each pair, clamped to the space offered:
        // three 24px icons with a 16px gap need 72 + 32 = 104px. An empty list gives -gap, which
        // the clamp raises to 0.
        val desiredWidth = (transportationTypeIcons.sumOf {
                    it.intrinsicWidth
                } + ((transportationTypeIcons.size - 1) * gap)).coerceIn(
                    minimumValue = 0,
                    maximumValue = allowedWidth
                )

        val desiredHeight = transportationTypeIcons.maxOfOrNull {
            it.intrinsicHeight
        } ?: 0
        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawLine(
            0f, (measuredHeight / 2f), measuredWidth.toFloat(), (measuredHeight / 2f), linePaint
        )

        var curX = 0
        for (icon in transportationTypeIcons) {
            val desiredWidth = icon.intrinsicWidth
            val desiredHeight = icon.intrinsicHeight
            // Centers each icon vertically; integer division rounds down, e.g. a 19px icon in a
            // 24px view starts at y = 2.
            val startY = (measuredHeight - desiredHeight) / 2

            icon.setBounds(curX, startY, curX + desiredWidth, startY + desiredHeight)

            icon.draw(canvas)
            curX += desiredWidth + gap
        }

        super.onDraw(canvas)
    }
}
