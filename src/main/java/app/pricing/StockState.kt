/*
 * Maps recurring charge settings onto a stock state. StockStateResolver.of reads the interval and
 * its count, returns a fixed singleton for particular pairs and otherwise returns a Quantified
 * that carries both values.
 */
package app.pricing

import app.product.model.RecurringChargeSettings
import app.product.model.RecurringInterval
import app.product.model.RecurringInterval.DayInterval
import app.product.model.RecurringInterval.MonthInterval
import app.product.model.RecurringInterval.WeekInterval
import app.product.model.RecurringInterval.YearInterval

internal sealed class StockState {
	object Unknown : StockState()
	object Discontinued : StockState()
	object Backordered : StockState()
	/**
	 * Holds the interval and count exactly as read from the settings, and either one may be null.
	 */
	class Quantified(@JvmField val availability: RecurringInterval?, @JvmField val quantity: Long?) : StockState()
	object Preorder : StockState()
	object Limited : StockState()
	object Available : StockState()

	class StockStateResolver {
		companion object {
			@JvmStatic
			fun of(configuration: RecurringChargeSettings): StockState {
				val interval = configuration.recurringInterval
				val count = configuration.recurringIntervalCount
				// Worked pairs: day×1 gives Available, week×1 Preorder, week×2 Backordered,
				// month×1 Limited, month×3 Unknown and year×1 Discontinued. Any other count, such
				// as month×2, or any other interval falls through to Quantified(interval, count).
				return when (interval) {
					DayInterval -> when (count) {
						1L -> Available
						else -> Quantified(interval, count)
					}
					WeekInterval -> when (count) {
						1L -> Preorder
						2L -> Backordered
						else -> Quantified(interval, count)
					}
					MonthInterval -> when (count) {
						3L -> Unknown
						1L -> Limited
						else -> Quantified(interval, count)
					}
					YearInterval -> when (count) {
						1L -> Discontinued
						else -> Quantified(interval, count)
					}
					else -> Quantified(interval, count)
				}
			}
		}
	}
}
