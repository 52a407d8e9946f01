/*
 * Dims the whole view with a color and cuts a rounded transparent window at its center, with a
 * thin horizontal line drawn across it. All sizes come lazily from the display width, not the view
 * size. onSizeChanged centers the window and line rects in the view, and onDraw paints the
 * overlay, the cut-out and then the line in that order. getRelativeWindowBox gives the window as
 * fractions of the view size, so it is only meaningful once onSizeChanged has run.
 */
package com.ecwid.android.ui.scanner.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.resources.ColorIds
import kotlin.math.roundToInt
import app.di10.AppResources
import app.scanner.res.ScannerColors

class ScannerOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val displayWidth by lazy {
        context.resources.displayMetrics.widthPixels
    }
    private val lineWidth by lazy {
        (displayWidth * 0.91).roundToInt()
    }
    private val windowWidth by lazy {
        (displayWidth * 0.82).roundToInt()
    }
    private val windowHeight by lazy {
        (windowWidth * 0.84).roundToInt()
    }
    private val lineHeight by lazy {
        (windowHeight.toFloat() / 180).roundToInt()
    }
    private val windowRadius by lazy {
        (displayWidth / 22.5f)
    }
    private val overlayColor by lazy {
        AppResources.resources.getColor(ScannerColors.scanner_overlay)
    }
    /**
     * Integer halves drop the odd pixel, so a 983 px line ends up 982 px wide once centered.
     */
    private val midWindowWidth by lazy {
        windowWidth / 2
    }
    private val midWindowHeight by lazy {
        windowHeight / 2
    }
    private val midLineWidth by lazy {
        lineWidth / 2
    }
    private val midLineHeight by lazy {
        lineHeight / 2
    }
    private var windowRect = RectF()
    private var lineRect = Rect()
    private val clearPaint = Paint().apply {
        color = Color.TRANSPARENT
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val linePaint = Paint().apply {
        color = AppResources.resources.getColor(ColorIds.u2_red)
    }

    init {
        // The software layer lets the CLEAR-mode draw in onDraw erase the overlay pixels within
        // this view's own layer.
        setLayerType(
            LAYER_TYPE_SOFTWARE,
            null,
        )
    }

    /**
     * Before the first layout, windowRect is empty and width is 0, so each fraction is NaN.
     */
    fun getRelativeWindowBox(): RectF = RectF(
        windowRect.left / width,
        windowRect.top / height,
        windowRect.right / width,
        windowRect.bottom / height,
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Order matters: the cut-out clears the overlay only if the overlay is drawn first, and
        // the line is drawn last so it is not cleared.
        canvas.drawColor(overlayColor)
        canvas.drawRoundRect(
            windowRect,
            windowRadius,
            windowRadius,
            clearPaint,
        )
        canvas.drawRect(
            lineRect,
            linePaint,
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val centerX = w / 2
        val centerY = h / 2
        windowRect = RectF(
            centerX.toFloat() - midWindowWidth,
            centerY.toFloat() - midWindowHeight,
            centerX.toFloat() + midWindowWidth,
            centerY.toFloat() + midWindowHeight,
        )
        lineRect = Rect(
            centerX - midLineWidth,
            centerY - midLineHeight,
            centerX + midLineWidth,
            centerY + midLineHeight,
        )
    }
}
