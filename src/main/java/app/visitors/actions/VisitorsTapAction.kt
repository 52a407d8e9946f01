/*
 * A callback whose result depends on pageId: page 0 logs an analytics event, and any other page
 * runs the navigator as an Action2 and returns true.
 */
package app.visitors.actions

import com.ecwid.android.impl.visitors.ui.VisitorsFragment
import app.ui.Action2

internal class VisitorsTapAction(
    private val navigator: Any,
    private val pageId: Int,
) : () -> Any {
    override fun invoke() = when (pageId) {
        0 -> analytics.trackGlobalEvent("reports_visitors_devices_tapped")
        else -> {
            (navigator as Action2).invoke()
            true
        }
    }

    /**
     * navigator is cast to VisitorsFragment, so on page 0 a navigator of any other type makes the
     * cast throw.
     */
    private val analytics
        get() = (navigator as VisitorsFragment).visitorsViewModel.analytics.analytics

    /** The new-vs-returning customers block was tapped. */
    object OnNewVsReturnClicked

    /** The devices block was tapped. */
    object OnDevicesClicked
}
