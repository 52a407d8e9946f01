/*
 * Adds a not-equal condition to the given group for each of eight shippingPerson fields, the
 * address parts and phone; OrderSnapshotQuery tries this spec first and falls back to the billing
 * one.
 */
package app.orders

import app.query2.ConditionGroup

object ShippingPersonFieldsSpec : Function1<ConditionGroup<*>, Unit> {

    override fun invoke(group: ConditionGroup<*>) {
        group.addNotEqualCondition("shippingPerson.name")
        group.addNotEqualCondition("shippingPerson.street")
        group.addNotEqualCondition("shippingPerson.city")
        group.addNotEqualCondition("shippingPerson.countryName")
        group.addNotEqualCondition("shippingPerson.postalCode")
        group.addNotEqualCondition("shippingPerson.stateOrProvinceCode")
        group.addNotEqualCondition("shippingPerson.stateOrProvinceName")
        group.addNotEqualCondition("shippingPerson.phone")
    }

}
