package product.menu

import android.view.View
import app.helpcenter.HelpCenterSection
import com.ecwid.android.helpcenter.HelpCenterFragment

/** The help center's update payment details row: opens its help article. */
class CancelClickListener(private val fragment: HelpCenterFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.presenter.showSection(HelpCenterSection.UPDATE_PAYMENT_DETAILS)
    }
}
