/*
 * Draws the onboarding button's spinner in place of the spanned text, taking up the spinner's
 * width and centred between the line's top and bottom.
 */
package widgetsupport

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import com.ecwid.android.ui.onboarding.widgets.OnboardingLoaderButton

/**
 * Draws the button's spinner in place of the character it spans, centred on the line.
 */
class LoaderSpan(private val button: OnboardingLoaderButton) : ReplacementSpan() {

    /**
     * The reserved width is the spinner's bounds width; fm is left unchanged, so the line height
     * still comes from the font.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        button.spinner.bounds.width()

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val spinner = button.spinner
        canvas.save()
        // This centres the spinner vertically: with top 0, bottom 40 and a spinner height of 24,
        // it shifts down by 8.
        canvas.translate(x, (top + bottom - spinner.bounds.height()) / 2f)
        spinner.draw(canvas)
        canvas.restore()
    }
}
