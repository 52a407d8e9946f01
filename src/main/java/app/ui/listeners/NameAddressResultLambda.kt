/*
 * Wraps each chosen LearnMoreArticle in ProfileAction.Selected and forwards it to the fragment's
 * presenter, one action per invocation.
 */
package app.ui.listeners

import app.profile.ProfileAction
import com.ecwid.android.features.sitesettings.ui.nameaddress.view.NameAndAddressFragment
import sitesettings.LearnMoreArticle

class NameAddressResultLambda(
    val fragment: NameAndAddressFragment
) : Function1<LearnMoreArticle, Unit> {
    override fun invoke(article: LearnMoreArticle) {
        fragment.presenter.onAction(ProfileAction.Selected(article))
    }
}
