/*
 * Declares four metric constants with no properties or behaviour of their own.
 */
package app.reports3

enum class ReportsMetric {
    REVENUE, ORDERS, VISITORS, CONVERSION
}
