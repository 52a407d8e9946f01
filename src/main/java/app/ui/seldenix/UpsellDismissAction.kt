/*
 * Callable that, when invoked, makes the held fragment run setupLayout.
 */
package app.ui.seldenix

import com.ecwid.android.ui.seldenix.UpsellFragment

class UpsellDismissAction(private val fragment: UpsellFragment) : () -> Unit {
    override fun invoke() {
        fragment.setupLayout()
    }
}
