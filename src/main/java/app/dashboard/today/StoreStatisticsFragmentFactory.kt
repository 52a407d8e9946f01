/*
 * Supplies a new StoreStatisticsFragment on each call. FACTORY is one shared factory instance for
 * callers to reuse.
 */
package app.dashboard.today

import com.ecwid.android.ui.dashboard.storestatistics.StoreStatisticsFragment

internal class StoreStatisticsFragmentFactory : () -> StoreStatisticsFragment {
    override fun invoke() = StoreStatisticsFragment()

    companion object {
        val FACTORY = StoreStatisticsFragmentFactory()
    }
}
