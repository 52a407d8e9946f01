package platformdescription

import app.profile3.AccountSettings.StorePlatform
import sitesettings.LearnMoreArticle

/** The platform that the screen describes and its help articles in the device's language. */
data class PlatformState(
    val platform: StorePlatform = StorePlatform.NULL_OR_EMPTY,
    val items: List<LearnMoreArticle> = emptyList(),
)

/** One-off messages of the screen. */
sealed class PlatformEffect {

    /** [message] is shown to the user, e.g. that a help article has no link to open. */
    data class ShowMessage(val message: String) : PlatformEffect()
}
