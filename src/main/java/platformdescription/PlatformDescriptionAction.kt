package platformdescription

import app.profile3.AccountSettings.StorePlatform
import sitesettings.LearnMoreArticle

/** What the website platform description screen does. */
sealed class PlatformDescriptionAction {

    /** A help article of the list was tapped: it opens in the device's language. */
    data class LearnMoreAction(val article: LearnMoreArticle) : PlatformDescriptionAction()
}

/** The screen's own steps: which platform it describes, and its Back. */
sealed class CategoriesSource : PlatformDescriptionAction() {

    /** The screen describes [platformType] and lists its help articles. */
    data class PlatformSelected(val platformType: StorePlatform) : CategoriesSource()

    /** Back: the screen closes, to the one before it (the websites list); the state stays as it is. */
    object Init : CategoriesSource()
}
