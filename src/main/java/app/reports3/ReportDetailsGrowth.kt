/*
 * Formatted growth text paired with its sign.
 */
package app.reports3

data class ReportDetailsGrowth(@JvmField val value: String, @JvmField val sign: GrowthSign)
