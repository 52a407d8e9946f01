/*
 * Stores one set of TitleBar arguments and replays them when invoked. changedFlags gets bit 0 set
 * and goes through b2.e2_2.a (6 becomes 7), while the changed argument is ignored.
 */
package app.ui.linkup

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class TitleBarWrapper(
    @JvmField val onClick: Function0<Unit>,
    @JvmField val title: String,
    @JvmField val modifier: n2.i_2,
    @JvmField val enabled: Boolean,
    @JvmField val loading: Boolean,
    @JvmField val changedFlags: Int
) : Lambda<Unit>(2), Function2<b2.i_2, Int, Unit> {
    override fun invoke(composer: b2.i_2, changed: Int) {
        TitleBar(onClick, title, modifier, enabled, loading, composer, b2.e2_2.a(changedFlags or 1))
    }
}
