/*
 * Copies CustomerStats into a new CustomerStatsRealmEntity, converting both order dates to Realm
 * instants.
 */
package com.ecwid.android.data.customers.api.storage

import app.contacts.CustomerStats
import dates.DateConverter

object CustomerStatsRealmEntityMapper : (CustomerStats) -> CustomerStatsRealmEntity {
    override fun invoke(input: CustomerStats) = CustomerStatsRealmEntity().apply {
        numberOfOrders = input.numberOfOrders
        salesValue = input.salesValue
        averageOrderValue = input.averageOrderValue
        // Null dates stay null; only present dates pass through DateConverter.
        firstOrderDate = input.firstOrderDate?.let(DateConverter::toRealmInstant)
        lastOrderDate = input.lastOrderDate?.let(DateConverter::toRealmInstant)
    }
}
