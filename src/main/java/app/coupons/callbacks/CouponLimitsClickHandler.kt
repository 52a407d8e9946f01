package app.coupons.callbacks

import android.view.View
import com.ecwid.android.melmevel.details.view.components.CouponLimitsView

/** A tap anywhere on the minimum subtotal row of [limitsView] puts the cursor in its field. */
class CouponLimitsClickHandler(private val limitsView: CouponLimitsView) : View.OnClickListener {
    override fun onClick(view: View) {
        view.requestFocus()
    }
}
