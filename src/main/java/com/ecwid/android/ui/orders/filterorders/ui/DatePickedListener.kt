package com.ecwid.android.ui.orders.filterorders.ui

import filter.TaxDto
import systembar.SlideDirection
import java.util.Date

/** Puts the date that the date dialog picked into the filter's range, on the side ([SlideDirection]) it was opened for. */
internal class DatePickedListener(private val fragment: FilterOrdersDateFragment) : TaxDto {
    override fun onDatePicked(type: SlideDirection?, date: Date) {
        fragment.viewModel.updateState {
            when (type) {
                SlideDirection.FROM -> copy(fromDate = date)
                SlideDirection.TO -> copy(toDate = date)
                null -> this
            }
        }
    }
}
