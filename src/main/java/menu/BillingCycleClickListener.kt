package menu

import android.view.View
import app.helpcenter.HelpCenterSection
import com.ecwid.android.helpcenter.HelpCenterFragment

/** The help center's billing cycle row: opens its help article. */
class BillingCycleClickListener(private val fragment: HelpCenterFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.presenter.showSection(HelpCenterSection.BILLING_CYCLE)
    }
}
