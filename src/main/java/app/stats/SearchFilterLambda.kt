/*
 * Adds one contains condition with the same search key for each of nineteen fields of a cart: five
 * on the cart itself, seven on the billing person and the same seven on the shipping person. How
 * these conditions combine is decided by the ConditionGroup the caller passes in; for
 * PagedSearchLambda that is the group from applyGroupQuery2.
 */
package app.stats

import app.query2.ConditionGroup

class SearchFilterLambda(private val search: String) : (ConditionGroup<*>) -> Unit {
    override fun invoke(cg: ConditionGroup<*>) {
        // Every field is checked with the key as given, so a field added here is matched the same
        // way as the rest.
        cg.addContainsCondition(search, "emailInsensitive")
        cg.addContainsCondition(search, "trackingNumberInsensitive")
        cg.addContainsCondition(search, "additionalInfoInsensitive")
        cg.addContainsCondition(search, "paymentMessageInsensitive")
        cg.addContainsCondition(search, "orderCommentsInsensitive")
        // billing person
        cg.addContainsCondition(search, "billingPerson.nameInsensitive")
        // Dotted paths reach into the embedded billingPerson object; the shipping block below uses
        // the same seven fields on shippingPerson.
        cg.addContainsCondition(search, "billingPerson.companyNameInsensitive")
        cg.addContainsCondition(search, "billingPerson.emailInsensitive")
        cg.addContainsCondition(search, "billingPerson.cityInsensitive")
        cg.addContainsCondition(search, "billingPerson.countryNameInsensitive")
        cg.addContainsCondition(search, "billingPerson.stateOrProvinceNameInsensitive")
        cg.addContainsCondition(search, "billingPerson.phoneInsensitive")
        //shipping person
        cg.addContainsCondition(search, "shippingPerson.nameInsensitive")
        cg.addContainsCondition(search, "shippingPerson.companyNameInsensitive")
        cg.addContainsCondition(search, "shippingPerson.emailInsensitive")
        cg.addContainsCondition(search, "shippingPerson.cityInsensitive")
        cg.addContainsCondition(search, "shippingPerson.countryNameInsensitive")
        cg.addContainsCondition(search, "shippingPerson.stateOrProvinceNameInsensitive")
        cg.addContainsCondition(search, "shippingPerson.phoneInsensitive")
    }
}
