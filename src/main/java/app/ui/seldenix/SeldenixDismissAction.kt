package app.ui.seldenix

import com.ecwid.android.ui.seldenix.SeldenixFragment

/**
 * Dismissing only re-runs the fragment's layout setup and keeps no state.
 */
class SeldenixDismissAction(private val fragment: SeldenixFragment) : () -> Unit {
    override fun invoke() {
        fragment.setupLayout()
    }
}
