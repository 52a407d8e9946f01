package product.menu

import android.view.View
import app.helpcenter.HelpCenterSection
import com.ecwid.android.helpcenter.HelpCenterFragment

/** The help center's purchase plan row: opens its help article. */
class DismissClickListener(private val fragment: HelpCenterFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.presenter.showSection(HelpCenterSection.PURCHASE_PLAN)
    }
}
