/*
 * Holds one last-updated Date for each of eight data sections.
 */
package ui

import java.util.Date

data class LatestStats(
    val productsUpdated: Date,
    val ordersUpdated: Date,
    val profileUpdated: Date,
    val categoriesUpdated: Date,
    val discountCouponsUpdated: Date,
    val abandonedSalesUpdated: Date,
    val customersUpdated: Date,
    val reviewsUpdated: Date
)
