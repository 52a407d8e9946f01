/*
 * Callback that wraps the chosen LearnMoreArticle in a LearnMoreAction and passes it to the
 * fragment's store for handling.
 */
package app.sitesettings.platform

import com.ecwid.android.features.sitesettings.ui.platformdescription.view.PlatformDescriptionFragment
import platformdescription.PlatformDescriptionAction
import sitesettings.LearnMoreArticle

class PlatformDescriptionActionHandler(
    private val fragment: PlatformDescriptionFragment,
) : (LearnMoreArticle) -> Unit {

    override fun invoke(article: LearnMoreArticle) {
        fragment.store.onAction(PlatformDescriptionAction.LearnMoreAction(article))
    }
}
