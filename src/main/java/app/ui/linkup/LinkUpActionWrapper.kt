/*
 * Captures the arguments of one LinkUpAction call, with a LinkupHelpCenterClick in place of a
 * callback. When invoked it repeats the call with changedFlags or 1 passed through b2.e2_2.a and
 * ignores the incoming changed value.
 */
package app.ui.linkup

import com.ecwid.android.features.linkup.LinkupHelpCenterClick
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class LinkUpActionWrapper(
    @JvmField val linkUpConfig: LinkupHelpCenterClick,
    @JvmField val title: String,
    @JvmField val modifier: n2.i_2,
    @JvmField val enabled: Boolean,
    @JvmField val loading: Boolean,
    @JvmField val changedFlags: Int
) : Lambda<Unit>(2), Function2<b2.i_2, Int, Unit> {
    override fun invoke(composer: b2.i_2, changed: Int) {
        LinkUpAction(linkUpConfig, title, modifier, enabled, loading, composer, b2.e2_2.a(changedFlags or 1))
    }
}
