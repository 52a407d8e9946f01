package app.helpcenter

import android.view.View
import com.ecwid.android.helpcenter.HelpCenterFragment

/** The help center's top articles row: opens its help article. */
class TopArticlesClickListener(private val fragment: HelpCenterFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.presenter.showSection(HelpCenterSection.TOP_ARTICLES)
    }
}
