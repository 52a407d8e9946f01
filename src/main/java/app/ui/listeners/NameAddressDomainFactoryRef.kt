/*
 * Wraps a domain string in ProfileAction.Succeeded and does nothing else.
 */
package app.ui.listeners

import app.profile.ProfileAction

object NameAddressDomainFactoryRef : Function1<String, ProfileAction> {
    override fun invoke(domain: String): ProfileAction {
        return ProfileAction.Succeeded(domain)
    }
}
