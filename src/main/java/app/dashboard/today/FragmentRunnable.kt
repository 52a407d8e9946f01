/*
 * Runs the given action only while the fragment still has a context; otherwise the run does
 * nothing.
 */
package app.dashboard.today

import com.ecwid.android.ui.dashboard.today.TodayFragment

class FragmentRunnable(
    private val fragment: TodayFragment,
    private val action: () -> Unit
) : Runnable {
    override fun run() {
        if (fragment.context != null)
            action()
    }
}
