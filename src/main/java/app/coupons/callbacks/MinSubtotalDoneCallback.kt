/*
 * Handles editor actions on the minimum subtotal field: only the IME Done action passes the view's
 * current minSubtotal to its done listener.
 */
package app.coupons.callbacks

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo

import com.ecwid.android.melmevel.details.view.components.CouponLimitsView

class MinSubtotalDoneCallback(private val couponLimitsView: CouponLimitsView) : (Int?, KeyEvent?) -> Unit {
    override fun invoke(actionId: Int?, event: KeyEvent?) {
        couponLimitsView.minSubtotalDoneClickListener?.let { action ->
            if (actionId == EditorInfo.IME_ACTION_DONE) action(couponLimitsView.minSubtotal)
        }
    }
}
