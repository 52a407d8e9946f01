package platformdescription

import app.profile3.AccountSettings.StorePlatform
import sitesettings.LearnMoreArticle

/** What the website platform description screen does. */
sealed class PlatformDescriptionAction {

    /** A help article of the list was tapped: it opens in the device's language. */
    data class LearnMoreAction(val article: LearnMoreArticle) : PlatformDescriptionAction()
}

/** The screen's own steps: which platform it describes, and its layout being set up. */
sealed class CategoriesSource : PlatformDescriptionAction() {

    /** The screen describes [platformType] and lists its help articles. */
    data class PlatformSelected(val platformType: StorePlatform) : CategoriesSource()

    /** The screen's layout is set up; the state stays as it is. */
    object Init : CategoriesSource()
}
