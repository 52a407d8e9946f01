/*
 * A View that tracks the size of camera frames and works out how they map onto the screen.
 * setImageSize stores the frame size. When the size changes, it also derives a crop rectangle, in
 * fractions of the frame, for the part the screen's aspect ratio leaves visible. getImageParams
 * hands out a copy of the size and crop rectangle. onDraw rebuilds a scale-and-offset matrix when
 * the layout or frame size has changed, then calls draw on each Drawer. The shared lock guards the
 * frame size, the crop rectangle and the drawing pass.
 */
package com.ecwid.android.features.computervision.core.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Size
import android.view.View
import barcode.ImageParams
import java.util.ArrayList

class GraphicOverlay(
    context: Context,
    attrs: AttributeSet,
) : View(context, attrs) {

    private var imageWidth = 0
    private var imageHeight = 0
    private var offsetX = 0F
    private var offsetY = 0F

    /**
     * Held while the frame size or crop rectangle is read or written, and while onDraw walks
     * drawers. It is internal, so other code in the module can hold the same lock.
     */
    @JvmField internal val lock = Any()
    @JvmField internal val drawers: ArrayList<Drawer> = ArrayList()

    private val transformMatrix = Matrix()

    /**
     * The visible part of the frame, as fractions of its width and height. It stays an empty
     * rectangle until setImageSize first runs.
     */
    private var cropRect: RectF = RectF()

    private var scale = 1F
    // true if the layout needs to be updated
    private var needsUpdate: Boolean = true

    init {
        // A change in the view's bounds only sets the flag and schedules a redraw, so
        // updateTransform recomputes the matrix from the new width and height on the next onDraw.
        addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                // set flag that we need to update the layout
                needsUpdate = true
                postInvalidate()
            }
        }
    }

    fun setImageSize(width: Int, height: Int) {
        // check throws IllegalStateException, so a non-positive size never reaches the ratio
        // arithmetic below.
        check(width > 0) { "image width must be positive" }
        check(height > 0) { "image height must be positive" }

        val shouldNotify: Boolean
        synchronized(lock) {
            // Compared before the fields are overwritten, so the crop rectangle is rebuilt only
            // when the size actually differs.
            shouldNotify = imageWidth != width || imageHeight != height

            this.imageWidth = width
            this.imageHeight = height

            // set flag that we need to update the layout
            needsUpdate = true

            if (shouldNotify) {
                val displayMetrics = context.resources.displayMetrics
                // Uses the display's full pixel size, not this view's bounds. For example, a
                // 2400x1080 display gives about 2.22, and a 640x480 frame gives 0.75.
                val availableRatio = displayMetrics.heightPixels.toFloat() / displayMetrics.widthPixels
                val imageRatio = imageHeight.toFloat() / imageWidth

                cropRect = when {
                    availableRatio > imageRatio -> {
                        // With the numbers above, widthPart = 0.75 / 2.22 / 2 ≈ 0.169, so the crop
                        // keeps x from about 0.331 to 0.669 at full height.
                        val widthPart = imageRatio / availableRatio / 2
                        val mid = 0.5f
                        RectF(mid - widthPart, 0f, mid + widthPart, 1f)
                    }
                    availableRatio < imageRatio -> {
                        val heightPart = availableRatio / imageRatio / 2
                        val mid = 0.5f
                        RectF(0f, mid - heightPart, 1f, mid + heightPart)
                    }
                    else -> {
                        RectF(0f, 0f, 1f, 1f)
                    }
                }
            }
        }

        // postInvalidate, unlike invalidate, may be called off the main thread.
        postInvalidate()
    }

    private fun updateTransform() {
        if (!needsUpdate) {
            return
        }

        // Returning here leaves needsUpdate true, so the transform is retried once a frame size is
        // set.
        if (imageWidth <= 0 || imageHeight <= 0) {
            return
        }

        val viewAspectRatio = width.toFloat() / height
        val imageAspectRatio = imageWidth.toFloat() / imageHeight

        offsetX = 0f
        offsetY = 0f
        // Example: a 1080x1920 view (0.5625) and a 480x640 frame (0.75) take the else branch. That
        // gives scale 3 and offsetX = (1920 * 0.75 - 1080) / 2 = 180, so the frame is centred and
        // cropped at the sides.
        if (viewAspectRatio > imageAspectRatio) {
            // fit width
            this.scale = width.toFloat() / imageWidth
            offsetY = (width / imageAspectRatio - height) / 2
        } else {
            // fit height
            this.scale = height.toFloat() / imageHeight
            offsetX = (height * imageAspectRatio - width) / 2
        }

        transformMatrix.apply {
            reset()
            setScale(scale, scale)
            postTranslate(-offsetX, -offsetY)
        }

        // reset flag the layout is updated
        needsUpdate = false
    }

    /**
     * Copies cropRect, so callers cannot change the instance this view keeps replacing.
     */
    fun getImageParams(): ImageParams = synchronized(lock) {
        ImageParams(
            size = Size(imageWidth, imageHeight),
            cropRect = RectF(cropRect)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        synchronized(lock) {
            updateTransform()

            for (drawer in drawers) {
                drawer.draw()
            }
        }
    }

    abstract class Drawer {
        abstract fun draw()
    }
}
