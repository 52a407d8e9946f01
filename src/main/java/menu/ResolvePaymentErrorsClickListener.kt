package menu

import android.view.View
import app.helpcenter.HelpCenterSection
import com.ecwid.android.helpcenter.HelpCenterFragment

/** The help center's resolve payment errors row: opens its help article. */
class ResolvePaymentErrorsClickListener(private val fragment: HelpCenterFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.presenter.showSection(HelpCenterSection.RESOLVE_PAYMENT_ERRORS)
    }
}
