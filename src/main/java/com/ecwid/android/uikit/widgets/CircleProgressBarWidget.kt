/*
 * Draws a circular progress ring as a faint full circle with a solid arc on top. The arc starts at
 * the top and sweeps in proportion to where progress lies between min and max. Thickness,
 * progress, color, min and max are read from XML in init. Each property setter updates the paints
 * it affects and invalidates, so later changes redraw at once. onMeasure forces a square size and
 * computes the arc bounds that onDraw uses. setProgressWithAnimation animates through the progress
 * setter.
 */
package com.ecwid.android.uikit.widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.annotation.ColorInt
import app.resources.StyleableResources
import kotlin.math.roundToInt

class CircleProgressBarWidget(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * -90 degrees puts the arc's start at 12 o'clock, since drawArc measures angles clockwise from
     * 3 o'clock.
     */
    private val startAngle = -90
    private val arcBounds = RectF()
    /**
     * Stroke width also moves the arc inset that onMeasure computes, so the setter requests a new
     * layout as well as a redraw.
     */
    var strokeWidth = 4f
        set(value) {
            field = value
            backgroundPaint.strokeWidth = field
            progressPaint.strokeWidth = field
            invalidate()
            requestLayout()
        }

    /**
     * The ending number of the progress bar.
     * By default, it is set to 100.
     */
    var max = 100
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The starting number of the progress bar.
     * By default, it is set to 0.
     */
    var min = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The progress count.
     * By default, it is set to 0.
     */
    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The color of the progress bar.
     * By default, it is set to dark gray.
     */
    @ColorInt
    var color = Color.DKGRAY
        set(value) {
            // The track color is this color at 30% of its alpha. For example, an opaque color with
            // alpha 255 gives round(76.5) = 77.
            field = value
            backgroundPaint.color = Color.argb(
                (Color.alpha(color) * 0.3f).roundToInt(),
                Color.red(color),
                Color.green(color),
                Color.blue(color)
            )

            progressPaint.color = color

            invalidate()
            requestLayout()
        }

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            StyleableResources.CircleProgressBarWidget, 0, 0
        )

        // finally makes sure the TypedArray is recycled even if reading an attribute throws.
        try {
            strokeWidth = typedArray.getDimension(
                StyleableResources.CircleProgressBarWidget_progressBarThickness,
                strokeWidth
            )
            progress = typedArray.getFloat(
                StyleableResources.CircleProgressBarWidget_progressCount,
                progress
            )
            // These assignments go through the setters, so the paints already have their colors
            // and widths before the lines after the try block run.
            color = typedArray.getInt(
                StyleableResources.CircleProgressBarWidget_progressbarColor,
                color
            )
            min = typedArray.getInt(
                StyleableResources.CircleProgressBarWidget_min,
                min
            )
            max = typedArray.getInt(
                StyleableResources.CircleProgressBarWidget_max,
                max
            )
        } finally {
            typedArray.recycle()
        }

        backgroundPaint.color = Color.argb(
            (Color.alpha(color) * 0.3f).roundToInt(),
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
        // Both paints are set to STROKE only here, so the oval and the arc draw as outlines, not
        // filled shapes.
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.strokeWidth = strokeWidth

        progressPaint.color = color
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = strokeWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The full track is drawn first so that the progress arc paints over it.
        canvas.drawOval(arcBounds, backgroundPaint)

        // Example: progress 25 with min 0 and max 100 gives a 90 degree sweep.
        val sweepAngle = (360 * (progress - min) / (max - min))

        // useCenter is false, so only the curved stroke is drawn, with no wedge lines to the
        // center.
        canvas.drawArc(arcBounds, startAngle.toFloat(), sweepAngle, false, progressPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredHeight = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val measuredWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        // Taking the smaller side keeps the ring a circle. For example, 200 by 120 measures as 120
        // by 120.
        val size = minOf(measuredWidth, measuredHeight)

        setMeasuredDimension(size, size)

        // This is RectF.set through the indexed-assignment operator. Each edge is inset by half
        // the stroke so the stroke stays inside the view. For example, size 100 with stroke 4
        // gives bounds 2, 2, 98, 98.
        arcBounds[
                0f + strokeWidth / 2f, 0f + strokeWidth / 2f, size.toFloat() - strokeWidth / 2f] =
            size.toFloat() - strokeWidth / 2f
    }

    /**
     * Set progress bar count with animation.
     */
    fun setProgressWithAnimation(progress: Float) {
        // The animator finds setProgress by the name "progress" and starts from the current value.
        // Each frame goes through the setter, which invalidates, so the ring redraws over 1500 ms
        // and slows near the end.
        ObjectAnimator.ofFloat(this, "progress", progress).apply {
            duration = 1500
            interpolator = DecelerateInterpolator()
            start()
        }
    }

}
