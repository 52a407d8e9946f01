package platformdescription

import app.cms.ActivityProvider

/**
 * What the website platform description screens share: one store, and the provider of the activity that the
 * screen shown last runs in.
 */
object PlatformDescriptionComponent {

    val store: PlatformDescriptionFeature by lazy { PlatformDescriptionFeature() }

    var activityProvider: ActivityProvider? = null
}
