/*
 * Effect carrying a chosen CustomPeriod as a ReportsCustomPeriodEffect.
 */
package app.customperiod.listeners

import reports.dates.CustomPeriod

internal data class SendResult(val result: CustomPeriod) : ReportsCustomPeriodEffect()
