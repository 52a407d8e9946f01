/*
 * Switches the coupon discount between percent and currency mode when the type selector changes.
 * It sets the discount field's suffix and decimal type, records the mode on the presenter's
 * coupon, and caps an existing discount at 100 when entering percent mode.
 */
package app.coupon3

import app.format.FormatterRegistry
import com.ecwid.android.melmevel.couponcreation.view.CouponCreationFragment
import com.ecwid.android.uikit.widgets.editwidgets.DecimalEditTextWidget
import app.melmevel.form.CouponStatusList

internal class CouponTypeChangeListener(private val fragment: CouponCreationFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        CouponStatusList.statuses
        // Only position 1 means percent; any other position, including 0 or an out-of-range value,
        // selects currency mode.
        val isCheckedInd = position == 1
        with(fragment) {
            run {
                discountSizeView?.setSuffix(
                    if (isCheckedInd) "%" else FormatterRegistry.formatter.currencySymbol())
            }
            presenter.run {
                coupon.run {
                    isPercent = isCheckedInd
                    // Percent values above 100 are clamped to 100, and the field is updated to show
                    // the clamped value.
                    if (isCheckedInd && discount > 100) {
                        // For example, a stored 150.0 becomes 100.0, and switching back to
                        // currency later leaves it at 100.0.
                        discount = 100.0
                        view.discountSizeView?.showValue(100.0)
                    }
                }
                discountSizeView?.run {
                    if (isCheckedInd) {
                        setSuffix("%")
                        // The decimal type is switched together with the suffix so both reflect
                        // the same mode.
                        decimalType = DecimalEditTextWidget.DecimalType.PERCENT
                    } else {
                        setSuffix(FormatterRegistry.formatter.currencySymbol())
                        decimalType = DecimalEditTextWidget.DecimalType.PRICE
                    }
                }
            }
        }

    }
}
