package product.menu

import android.view.View
import app.helpcenter.HelpCenterSection
import com.ecwid.android.helpcenter.HelpCenterFragment

/** The help center's change plan row: opens its help article. */
class RetryClickListener(private val fragment: HelpCenterFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.presenter.showSection(HelpCenterSection.CHANGE_PLAN)
    }
}
