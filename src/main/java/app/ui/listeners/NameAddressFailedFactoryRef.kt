/*
 * Wraps a message string in ProfileAction.Failed and does nothing else.
 */
package app.ui.listeners

import app.profile.ProfileAction

object NameAddressFailedFactoryRef : Function1<String, ProfileAction> {
    override fun invoke(message: String): ProfileAction {
        return ProfileAction.Failed(message)
    }
}
