package sitecard

import navigation.ActivityProvider

/** What every site card shares: one store, and the provider of the activity that the card shown last runs in. */
object SiteCardGlobals {

    val store: BiometricViewModel by lazy { BiometricViewModel() }

    var activityProvider: ActivityProvider? = null
}
