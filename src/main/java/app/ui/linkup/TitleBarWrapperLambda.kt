/*
 * Replays one LinkUpTitleBarContent call that takes an onClick callback and ready-made w0_2 colors
 * rather than a theme lookup. On invoke it forwards b2.e2_2.a(changedFlags or 1) and ignores
 * changed.
 */
package app.ui.linkup

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import ui.compose.w0_2

class TitleBarWrapperLambda(
    @JvmField val onClick: Function0<Unit>,
    @JvmField val title: String,
    @JvmField val colors: w0_2,
    @JvmField val modifier: n2.i_2,
    @JvmField val enabled: Boolean,
    @JvmField val loading: Boolean,
    @JvmField val changedFlags: Int
): Lambda<Unit>(2), Function2<b2.i_2, Int, Unit> {
    override fun invoke(composer: b2.i_2, changed: Int) {
        LinkUpTitleBarContent(onClick, title, colors, modifier, enabled, loading, composer, b2.e2_2.a(changedFlags or 1))
    }
}
