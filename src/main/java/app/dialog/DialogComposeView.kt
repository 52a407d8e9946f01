/*
 * Compose host view for a dialog window that sizes the window to its measured content. It renders
 * the lambda held in the content state, so replacing that value swaps the content. Whether
 * composition starts on attach is governed by shouldCreateComposition.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import kotlin.math.roundToInt

@SuppressLint("ViewConstructor")
class DialogComposeView(context: Context, private val window: Window) : AbstractComposeView(context), WindowProvider {

    val content = mutableStateOf<@Composable () -> Unit>(ComposableLambdaHolder.composableLambda)
    /**
     * Nothing here sets this; while it stays false, every measure pass applies the screen-size cap
     * and every layout pass resizes the window.
     */
    var measuredOnce = false

    override fun getWindow(): Window = window

    @Composable
    override fun Content() {
        content.value()
    }

    var shouldCreateComposition = false

    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition

    override fun internalOnLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        super.internalOnLayout(changed, left, top, right, bottom)

        // Size the window to the measured content
        if (!measuredOnce) {
            // Without a child there is no measured size, so layout returns before the window is
            // touched.
            val child = getChildAt(0) ?: return
            window.setLayout(
                child.measuredWidth,
                child.measuredHeight
            )
        }
    }

    /**
     * Until measuredOnce is set, the incoming specs are replaced with AT_MOST caps of screen dp
     * times density; e.g. 392 dp at density 2.75 caps the width at 1078 px.
     */
    override fun internalOnMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (measuredOnce) {
            super.internalOnMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Measure against the screen size as an upper bound
        super.internalOnMeasure(
            View.MeasureSpec.makeMeasureSpec(
                (context.resources.displayMetrics.density * context.resources.configuration.screenWidthDp).roundToInt(),
                View.MeasureSpec.AT_MOST
            ),
            View.MeasureSpec.makeMeasureSpec(
                (context.resources.displayMetrics.density * context.resources.configuration.screenHeightDp).roundToInt(),
                View.MeasureSpec.AT_MOST
            ),
        )
    }
}
