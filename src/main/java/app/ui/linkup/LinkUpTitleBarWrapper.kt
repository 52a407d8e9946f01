/*
 * Holds one set of LinkUpTitleBar arguments, including the LinkupManageClick, and replays them on
 * invoke. It forwards b2.e2_2.a(changedFlags or 1) instead of the changed argument, so 0 goes in
 * as 1.
 */
package app.ui.linkup

import com.ecwid.android.features.linkup.LinkupManageClick
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class LinkUpTitleBarWrapper(
    @JvmField val linkUpState: LinkupManageClick,
    @JvmField val title: String,
    @JvmField val modifier: n2.i_2,
    @JvmField val enabled: Boolean,
    @JvmField val loading: Boolean,
    @JvmField val changedFlags: Int
) : Lambda<Unit>(2), Function2<b2.i_2, Int, Unit> {
    override fun invoke(composer: b2.i_2, changed: Int) {
        LinkUpTitleBar(linkUpState, title, modifier, enabled, loading, composer, b2.e2_2.a(changedFlags or 1))
    }
}
