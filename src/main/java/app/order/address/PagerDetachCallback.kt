/*
 * Tells the pager's child callback that the refresh completed, and does nothing when no child
 * callback is set.
 */
package app.order.address

import com.ecwid.android.features.pager.fragment.CardWidgetPagerFragment

internal class PagerDetachCallback(
    private val fragment: CardWidgetPagerFragment<*, *>
) : () -> Unit {
    override fun invoke() {
        fragment.childCallback?.handleRefreshCompleted()
    }
}
