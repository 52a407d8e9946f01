package app.features

import app.profile3.AccountSettings

/** Builds the store links that the admin opens. */
object RequestSigner {

    /** The storefront's address as the admin opens it (marked as coming from the admin on an instant site). */
    @JvmStatic
    fun adminUrl(settings: AccountSettings): String = settings.storeUrlForAdmin(isAdmin = true)
}
