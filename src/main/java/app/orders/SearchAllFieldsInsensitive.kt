package app.orders

import app.query2.ConditionGroup

/** The orders' search: the key (from SearchKeyBuilder) contained in any of an order's *Insensitive fields, its buyer's or its recipient's. */
class SearchAllFieldsInsensitive(private val search: String) : (ConditionGroup<*>) -> Unit {
    override fun invoke(cg: ConditionGroup<*>) {
        for (field in listOf("id", "vendorOrderNumber", "email", "trackingNumber", "affiliateId", "externalTransactionId",
                "paymentMethod", "customerTaxId", "reference")) {
            cg.addContainsCondition(search, "${field}Insensitive")
        }
        for (person in listOf("billingPerson", "shippingPerson")) {
            for (field in listOf("name", "companyName", "email", "street", "city", "countryName", "postalCode", "stateOrProvinceName", "phone")) {
                cg.addContainsCondition(search, "$person.${field}Insensitive")
            }
        }
    }
}
