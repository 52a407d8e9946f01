package com.ecwid.android.data.orders.objects

/** An orders list's sort order (field and direction), under the name that the sort sheet imports. */
typealias SortOrdersSettings = app.orders.model.PageRequest
