/*
 * Forwards a newly selected page index to the pager's current child fragment, but only if that
 * fragment implements PositionListener.
 */
package app.order.address

import com.ecwid.android.features.pager.fragment.CardWidgetPagerFragment

internal class PageSelectedCallback(
    private val fragment: CardWidgetPagerFragment<*, *>
) : (Int) -> Unit {

    override fun invoke(pageSelectedIndex: Int) {
        (fragment.currentFragment as? PositionListener)?.handlePositionChanged(pageSelectedIndex)
    }
}
