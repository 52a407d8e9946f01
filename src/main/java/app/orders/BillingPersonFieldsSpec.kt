/*
 * Adds a not-equal condition to the given group for each of eight billingPerson fields, the
 * address parts and phone; OrderSnapshotQuery applies it through applyGroupQuery2 when no order
 * passes the shipping spec.
 */
package app.orders

import app.query2.ConditionGroup

object BillingPersonFieldsSpec : Function1<ConditionGroup<*>, Unit> {

    override fun invoke(group: ConditionGroup<*>) {
        group.addNotEqualCondition("billingPerson.name")
        group.addNotEqualCondition("billingPerson.street")
        group.addNotEqualCondition("billingPerson.city")
        group.addNotEqualCondition("billingPerson.countryName")
        group.addNotEqualCondition("billingPerson.postalCode")
        group.addNotEqualCondition("billingPerson.stateOrProvinceCode")
        group.addNotEqualCondition("billingPerson.stateOrProvinceName")
        group.addNotEqualCondition("billingPerson.phone")
    }

}
