package com.ecwid.android.ui.orders.filterorders.data

/** Which list of names the order filter's selection screen offers: the filter's field, which its result names. */
typealias FilterOrderSelectionType = orders.filter.OrderFilterField
