/*
 * Callback that runs the host activity's back-press handling for the dev mode screen.
 */
package app.devmode

import com.ecwid.android.ui.devmode.DevModeFragment

internal class DevModeBackAction(
    private val fragment: DevModeFragment
) : () -> Unit {

    override fun invoke() {
        fragment.requireActivity().onBackPressed()
    }
}
