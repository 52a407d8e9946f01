package lambdas

import com.ecwid.android.data.melmevel.api.storage.DiscountCouponStorage
import com.ecwid.android.features.products.common.ribbon.Ribbon
import app.realm.predicates.equalTo
import search.SearchKeyBuilder
import app.ribbon.RibbonColorPickerState
import app.ribbon.RibbonColorPickerViewModel

/**
 * Shared lambda body; [kind] selects which one runs.
 */
class CouponCodeCheckLambda(
    private val owner: Any,
    private val couponCode: String,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    /**
     * Any kind other than 0 runs the ribbon branch, so owner and arg must match that kind or the
     * casts throw.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Whether a coupon with this code is already stored
        0 -> {
            val realm: tl0.e_2 = arg as tl0.e_2
            // The code goes through SearchKeyBuilder before the equality match, the same
            // normalization the coupon search uses.
            (owner as DiscountCouponStorage).allCouponsQuery(realm)
                .equalTo("uniqueCouponCodeInsensitive", SearchKeyBuilder.build(couponCode))
                .count()
                .find() > 0L
        }
        // Ribbon color picker: updates the edited color code
        else -> {
            // In this branch couponCode holds the edited color text.
            val state: RibbonColorPickerState = arg as RibbonColorPickerState
            val ribbon: Ribbon? = state.effectiveRibbonColor
            state.copy(
                editedRibbonColorCode = (owner as RibbonColorPickerViewModel)
                    .filterEditedColorCode(couponCode, ribbon)
            )
        }
    }
}
