/*
 * Calls setupLayout on the held fragment each time it is invoked, passing no arguments.
 */
package app.ui.listeners

import com.ecwid.android.features.sitesettings.ui.nameaddress.view.NameAndAddressFragment

class NameAddressRefreshLambda(
    val fragment: NameAndAddressFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.setupLayout()
    }
}
