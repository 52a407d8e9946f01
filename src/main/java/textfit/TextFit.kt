package textfit

import android.util.TypedValue
import android.view.View
import android.widget.TextView

/**
 * The largest of [textSizes] (in pixels) at which the label's text fits on one line in the
 * label's width; the smallest size when none fits.
 */
fun findFittingTextSize(label: TextView, textSizes: List<Float>): Float {
    val width = label.width - label.paddingLeft - label.paddingRight
    val paint = android.text.TextPaint(label.paint)
    val text = label.text?.toString().orEmpty()
    return textSizes.sortedDescending().firstOrNull { size ->
        paint.textSize = size
        paint.measureText(text) <= width
    } ?: textSizes.min()
}

/** Gives every label the smallest of the sizes measured so far, so that all labels match. */
fun applyTextSizes(fittingSizes: List<Float>, labels: List<TextView>) {
    val size = fittingSizes.minOrNull() ?: return
    labels.forEach { it.setTextSize(TypedValue.COMPLEX_UNIT_PX, size) }
}

/** Measures [label] once it is laid out, adds its fitting size and applies the sizes to all labels. */
class TextSizeLayoutListener(
    private val label: TextView,
    private val textSizes: List<Float>,
    private val fittingSizes: MutableList<Float>,
    private val labels: List<TextView>,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        label.removeOnLayoutChangeListener(this)
        fittingSizes.add(findFittingTextSize(label, textSizes))
        applyTextSizes(fittingSizes, labels)
    }
}
