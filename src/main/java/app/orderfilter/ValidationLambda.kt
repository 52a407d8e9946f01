/*
 * A function object built around one string value and chosen by branch. Branch 0 adds
 * case-insensitive contains conditions on name and unique coupon code to a condition group, and
 * any other branch sets a profile's state code.
 */
package app.orderfilter

import app.query2.ConditionGroup
import com.ecwid.android.accountsettings.storage.entity.ProfileRealmEntity

class ValidationLambda(
    private val value: String,
    private val branch: Int,
) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        return when (branch) {
            0 -> {
                (it as ConditionGroup<*>).apply {
                    // Both conditions use the same value, so one search text is checked against
                    // both fields.
                    addContainsCondition(value, "nameInsensitive")
                    addContainsCondition(value, "uniqueCouponCodeInsensitive")
                }
                Unit
            }
            else -> {
                (it as ProfileRealmEntity).stateOrProvinceCode = value
                Unit
            }
        }
    }
}
