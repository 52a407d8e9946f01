/*
 * Callback that, depending on an integer kind, either hides the keyboard for a customer creation
 * fragment's focused view and records an analytics event, or only records the event for a category
 * image fragment.
 */
package app.ui.actions

import androidx.fragment.app.Fragment
import app.api.AnalyticsTracker
import keyboard.KeyboardUtils
import com.ecwid.android.categories.details.CategoryImageFragment
import com.ecwid.android.customers.creation.view.CustomerCreationFragment

class FragmentFocusAction(
    private val fragment: Fragment,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Kind 0 requires a CustomerCreationFragment and other kinds require a
        // CategoryImageFragment, because each branch casts before tracking.
        when (kind) {
            0 -> {
                val customerFragment = this.fragment as CustomerCreationFragment
                // requireActivity throws if the fragment is not attached, so this must run only
                // while the fragment is attached.
                val activity = customerFragment.requireActivity()
                KeyboardUtils.hideKeyboard(activity.getCurrentFocus())
                AnalyticsTracker.track()
            }

            else -> {
                val categoryFragment = this.fragment as CategoryImageFragment
                AnalyticsTracker.track()
            }
        }
    }
}
