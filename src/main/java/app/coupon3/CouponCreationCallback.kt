/*
 * Callback that, when invoked, asks the fragment to lay out its views.
 */
package app.coupon3

import com.ecwid.android.melmevel.couponcreation.view.CouponCreationFragment

internal class CouponCreationCallback(private val fragment: CouponCreationFragment) : () -> Unit {
    override fun invoke() {
        fragment.setupLayout()
    }
}
