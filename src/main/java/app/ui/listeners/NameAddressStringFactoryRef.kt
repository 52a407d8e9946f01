/*
 * Wraps a url string in ProfileAction.Navigated and does nothing else.
 */
package app.ui.listeners

import app.profile.ProfileAction

object NameAddressStringFactoryRef : Function1<String, ProfileAction> {
    override fun invoke(url: String): ProfileAction {
        return ProfileAction.Navigated(url)
    }
}
