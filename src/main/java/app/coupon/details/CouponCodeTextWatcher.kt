/*
 * Pushes the coupon code text typed by the user into the coupon state whenever it differs from the
 * stored code. It then always refreshes the note's visibility.
 */
package app.coupon.details

import app.melmevel.details.CouponCodeUpdater
import com.ecwid.android.melmevel.details.view.DiscountCouponDetailsFragment
import systembar.SimpleTextWatcher

@Suppress("MagicNumber")
internal class CouponCodeTextWatcher(
    private val fragment: DiscountCouponDetailsFragment
) : SimpleTextWatcher() {
    override fun onTextChanged(
        input: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        val noteController = fragment.presenter.noteController
        // Newlines become spaces and control or space characters are trimmed from both ends, so
        // "\nAB\n" becomes "AB".
        val text = input.toString().replace('\n', ' ').trim { it <= ' ' }
        val couponUiModel = noteController.presenter.couponState.coupon
        // A missing coupon never equals the text, so it always triggers an update.
        if (text != couponUiModel?.uniqueCouponCode) {
            val state = noteController.presenter.couponState
            state.updateCoupon(CouponCodeUpdater(text))
        }
        noteController.refreshNoteVisibility()
    }
}
