package adapters

import app.melmevel.details.DiscountCouponDetailsPresenter
import com.ecwid.android.general.dates.ReportsDatePickerDialogFragment
import java.util.Date

/** Hands a date picked in the coupon's date picker to the coupon presenter's expiry date listener. */
class DateListenerAdapter(
    private val listener: DiscountCouponDetailsPresenter.ExpiryDateListener,
) : ReportsDatePickerDialogFragment.DateSelectionListener {

    override fun onDateSelected(date: Date) = listener.onExpiryDateSelected(date)
}
