/*
 * Date picker validator that accepts only days at or after the stored start timestamp, inclusive.
 */
package com.ecwid.android.impl.customperiod

import com.google.android.material.datepicker.CalendarConstraints
import kotlinx.parcelize.Parcelize

@Parcelize
class ReportsCustomStartDateValidators(
    private val startTimestamp: Long,
) : CalendarConstraints.DateValidator {

    override fun isValid(date: Long): Boolean = startTimestamp <= date
}
