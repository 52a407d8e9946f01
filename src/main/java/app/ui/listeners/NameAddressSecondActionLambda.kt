/*
 * Forwards ProfileAction.Idle to the name-and-address fragment's presenter every time it is
 * invoked, with no other effect.
 */
package app.ui.listeners

import app.profile.ProfileAction
import com.ecwid.android.features.sitesettings.ui.nameaddress.view.NameAndAddressFragment

class NameAddressSecondActionLambda(
    val fragment: NameAndAddressFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.presenter.onAction(ProfileAction.Idle.INSTANCE)
    }
}
