/*
 * Date picker validator that accepts only days at or before the stored end timestamp, inclusive.
 */
package com.ecwid.android.impl.customperiod

import com.google.android.material.datepicker.CalendarConstraints
import kotlinx.parcelize.Parcelize

@Parcelize
class ReportsCustomEndDateValidators(
    private val endTimestamp: Long,
) : CalendarConstraints.DateValidator {

    override fun isValid(date: Long): Boolean = endTimestamp >= date
}
