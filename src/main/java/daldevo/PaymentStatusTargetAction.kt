/*
 * A no-argument callback that calls setupLayout on its target fragment, choosing the fragment type
 * by kind: 0 for the payment status picker, any other value for the website and storefront screen.
 */
package daldevo

import com.ecwid.android.features.sitesettings.ui.websitestorefront.view.WebsiteAndStorefrontFragment
import com.ecwid.android.ui.orders.selectorders.status.payment.SelectOrdersListPaymentStatusFragment
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate

public class PaymentStatusTargetAction(public final val target: BaseViewBindingFragmentTemplate<*>,
    public final val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                (this.target as SelectOrdersListPaymentStatusFragment).setupLayout()
            }
            else -> {
                (this.target as WebsiteAndStorefrontFragment).setupLayout()
            }
        }
    }
}
