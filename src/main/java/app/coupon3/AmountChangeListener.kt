/*
 * Parses an entered discount amount into the coupon on the fragment's presenter, after re-enabling
 * submit and clearing the field's error.
 */
package app.coupon3

import com.ecwid.android.melmevel.couponcreation.view.CouponCreationFragment

internal class AmountChangeListener(private val fragment: CouponCreationFragment) : (Double?) -> Unit {
    override fun invoke(number: Double?) {
        with(fragment) {
            // A null input becomes the string "null", which fails to parse, so the discount falls
            // back to 0.0; an input of "12,5" would become 12.5.
            var count = 0.0
            "$number".replace(",", ".").let { string ->
                count = string.toDoubleOrNull() ?: 0.0
            }
            presenter.run {
                view.run {
                    submitButton?.isEnabled = true
                    discountSizeView?.setError(null)
                }
                coupon.discount = count
            }
        }
    }
}
