/*
 * Builds a titled action from the caller's modifier combined with a 32f size modifier. It computes
 * a clickable flag that is false whenever progress shows, and passes onClick, colors, a 16f/0f
 * padding and a ProgressTitleContentLambda body to b1_2.a.
 */
package app.ui.linkup

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ui.compose.b1_2
import ui.compose.w0_2

class ButtonContentLambda(
    @JvmField val modifier: n2.i_2,
    @JvmField val enabled: Boolean,
    @JvmField val showProgress: Boolean,
    @JvmField val onClick: Function0<Unit>,
    @JvmField val colors: w0_2,
    @JvmField val title: String
) : Lambda<Unit>(2), Function2<b2.i_2, Int, Unit> {
    override fun invoke(composer: b2.i_2, changed: Int) {
        // With changed = 6, 6 and 0xb is 2, so if composer.h() is also true only composer.C()
        // runs; with changed = 3 the result is 3 and the full body is built.
        if ((changed and 0xb) == 2 && composer.h()) {
            composer.C()
        } else {
            val sizeModifier = androidx.compose.foundation.layout.f_2.d(n2.i_2.a_2.a, 32f)
            val buttonModifier = modifier.f(sizeModifier)
            // The button is not clickable while the progress indicator is shown
            val clickable = enabled && !showProgress
            val shape = o1.h_2.a
            val horizontal = 16f
            val vertical = 0f
            // The same 16f goes to the first and third positions and 0f to the second and fourth.
            val contentPadding = i1.w1_2(horizontal, vertical, horizontal, vertical)
            // The body gets the same showProgress flag that turns clickable off, so both follow
            // one input.
            val content = j2.b_2.b(
                composer,
                -838303947,
                ProgressTitleContentLambda(
                    showProgress,
                    colors,
                    title
                )
            )
            b1_2.a(onClick, buttonModifier, clickable, shape, colors, null, null, contentPadding, null, content, composer, 817889280, 352)
        }
    }
}
