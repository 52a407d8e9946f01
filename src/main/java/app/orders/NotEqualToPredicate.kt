package app.orders

import app.query2.ConditionGroup

/** Adds to a condition group that [field] is set: not equal to the empty string. */
class NotEqualToPredicate(private val field: String) : (ConditionGroup<*>) -> Unit {
    override fun invoke(group: ConditionGroup<*>) {
        group.addNotEqualCondition(field)
    }
}
