package lambdas

import app.query2.ConditionGroup

/**
 * Matches the query against the coupon code or the coupon name.
 */
class CouponSearchQueryLambda(
    private val query: String,
) : (ConditionGroup<*>) -> Unit {
    override fun invoke(conditions: ConditionGroup<*>) {
        // The query is expected already normalized; SortedCouponsSearchLambda passes it through
        // SearchKeyBuilder first.
        conditions.addContainsCondition(query, "uniqueCouponCodeInsensitive")
        conditions.addContainsCondition(query, "nameInsensitive")
    }
}
