package app.orders

import app.query2.ConditionGroup

/** Adds to an OR group that the order has no tracking number: null or the empty string. */
object EmptyTrackingNumberCondition : (ConditionGroup<*>) -> Unit {
    override fun invoke(group: ConditionGroup<*>) {
        with(group.parts) {
            conditions += "trackingNumber == $${values.size}"
            values += null
            conditions += "trackingNumber == $${values.size}"
            values += ""
        }
    }
}
