/*
 * A no-argument callback that sends one global analytics event each time it is invoked.
 */
package app.visitors.actions

import com.ecwid.android.impl.visitors.ui.VisitorsFragment

internal class NewVsReturnTapAction(
    private val fragment: VisitorsFragment,
) : () -> Unit {
    override fun invoke() {
        analytics.trackGlobalEvent("reports_visitors_new_vs_return_tapped")
    }

    /**
     * Looked up through the fragment on every access rather than cached.
     */
    private val analytics
        get() = fragment.visitorsViewModel.analytics.analytics
}
