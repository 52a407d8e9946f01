/*
 * On back press, has the fragment rebuild its layout.
 */
package usps

import com.ecwid.android.ui.dashboard.wizard.uspssetup.ManageUspsFragment

class BackPressedAction(private val fragment: ManageUspsFragment) : () -> Unit {

    override fun invoke() {
        fragment.setupLayout()
    }
}
