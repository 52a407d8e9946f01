/*
 * Builds a human-readable discount coupon code from the coupon's discount type, value and launch
 * month, and keeps trying variants until the caller-supplied isTaken check accepts one. Each
 * candidate is assembled from optional value and free-shipping segments plus the month, joined by
 * dashes. After every rejected candidate a counter grows and adds a letter suffix to the next
 * candidate.
 */
package app.coupon2

import app.format.FormatterRegistry
import com.ecwid.android.data.melmevel.objects.DiscountCoupon.DiscountType
import com.ecwid.android.data.melmevel.objects.DiscountCouponCreationData
import java.text.SimpleDateFormat
import java.util.Locale

internal object CouponCodeGenerator {

    /**
     * The 26 letters act as the digits of the suffix.
     */
    private val LETTERS = 'A'..'Z'
    /**
     * Locale.US keeps the English three-letter month and two-digit year whatever the device locale
     * is.
     */
    private val MONTH_FORMAT = SimpleDateFormat("MMMyy", Locale.US)

    suspend fun generateCode(
        data: DiscountCouponCreationData,
        isTaken: suspend (code: String) -> Boolean,
    ): String {
        // Number of candidates rejected so far; 0 produces the plain code with no suffix.
        var uniqueId = 0
        while (true) {
            val code = buildString {
                val discountType = data.discountType

                // A combined type such as PERCENT_AND_SHIPPING sets both flags, so it gets a value
                // segment and a FREESHIPPING segment.
                val isFreeShipping = discountType == DiscountType.SHIPPING || discountType == DiscountType.ABS_AND_SHIPPING ||
                        discountType == DiscountType.PERCENT_AND_SHIPPING
                val isMonetized = discountType == DiscountType.ABS || discountType == DiscountType.ABS_AND_SHIPPING ||
                        discountType == DiscountType.PERCENT || discountType == DiscountType.PERCENT_AND_SHIPPING
                val isPercentValue = discountType == DiscountType.PERCENT || discountType == DiscountType.PERCENT_AND_SHIPPING

                // append discount value
                if (isMonetized) {
                    val discountValueString = when {
                        // Percent types are formatted by labelFormatter and absolute types by
                        // ratioFormatter.
                        isPercentValue -> FormatterRegistry.labelFormatter.apply(data.discount)
                        else -> FormatterRegistry.ratioFormatter.apply(data.discount)
                    }
                    append(discountValueString)
                    append('-')
                }

                // append free shipping
                if (isFreeShipping) {
                    append("FREESHIPPING")
                    append('-')
                }

                // append launch date
                append(MONTH_FORMAT.format(data.launchDate))

                // the plain code is already taken, so a letter suffix makes it unique
                if (uniqueId > 0) {
                    val countedLetters = LETTERS.count()
                    append(
                        when {
                            uniqueId <= 0 -> "-${LETTERS.first()}" // just append A to make it unique
                            else -> { // we need one or more letters
                                // Bijective base-26 numbering: 1 gives A, 26 gives Z, 27 gives AA
                                // and 28 gives AB.
                                var n = uniqueId - 1
                                var letters = ""

                                while (n >= 0) {
                                    val index = n % countedLetters
                                    // Subtracting 1 after each division removes the zero digit.
                                    // For 27, n goes 26, then 0, then -1, which yields two A
                                    // letters.
                                    n = n / countedLetters - 1
                                    letters = LETTERS.elementAt(index) + letters
                                }
                                "-$letters"
                            }
                        }
                    )
                }
            }

            // The loop has no upper bound and can only return a free code, after one isTaken call
            // per candidate tried.
            if (isTaken(code)) {
                uniqueId++
            } else {
                return code
            }
        }
    }
}
