/*
 * Forwards each checked state, true or false, to the fragment's presenter as a
 * ProfileAction.Toggled action.
 */
package app.ui.listeners

import app.profile.ProfileAction
import com.ecwid.android.features.sitesettings.ui.nameaddress.view.NameAndAddressFragment

class NameAddressToggleLambda(
    val fragment: NameAndAddressFragment
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        fragment.presenter.onAction(ProfileAction.Toggled(checked))
    }
}
