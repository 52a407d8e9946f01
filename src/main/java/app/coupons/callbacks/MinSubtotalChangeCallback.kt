/*
 * Passes an edited minimum subtotal to the view's change listener, if one is set, as a BigDecimal
 * rounded to two decimals.
 */
package app.coupons.callbacks

import com.ecwid.android.melmevel.details.view.components.CouponLimitsView

import java.math.BigDecimal
import java.math.RoundingMode

class MinSubtotalChangeCallback(private val couponLimitsView: CouponLimitsView) : (Double?) -> Unit {
    override fun invoke(doubleOrNull: Double?) {
        // Null counts as zero. BigDecimal(0.1) holds the exact binary value, and setScale trims it
        // to 0.10.
        val bigDecimalDouble = if (doubleOrNull != null) BigDecimal(doubleOrNull) else BigDecimal.ZERO
        couponLimitsView.minSubtotalChangeListener?.invoke(
            bigDecimalDouble.setScale(2, RoundingMode.HALF_DOWN))
    }
}
