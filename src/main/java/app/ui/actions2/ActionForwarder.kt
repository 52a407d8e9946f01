package app.ui.actions2

import app.navigation2.ReceiptEvent
import com.ecwid.android.features.sitesettings.ui.websitestorefront.view.WebsiteAndStorefrontFragment
import sitesettings.LearnMoreArticle

/*
   Forwards the selected item as an action to the fragment's presenter.
 */
class ActionForwarder(
    private val fragment: WebsiteAndStorefrontFragment
): (LearnMoreArticle) -> Unit {
    override fun invoke(article: LearnMoreArticle) {
        // The presenter is read at call time, so the event reaches whichever presenter the
        // fragment holds then.
        fragment.presenter.onAction(ReceiptEvent.ItemEvent(article))
    }
}
