/*
 * Wraps a provider string in ProfileAction.Retried and does nothing else.
 */
package app.ui.listeners

import app.profile.ProfileAction

object NameAddressRetriedFactoryRef : Function1<String, ProfileAction> {
    override fun invoke(provider: String): ProfileAction {
        return ProfileAction.Retried(provider)
    }
}
