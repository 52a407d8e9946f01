package sort

/** The list a sort order belongs to, under the name that the filtered orders screen imports. */
typealias DetailsParams = com.ecwid.android.ui.orders.sort.data.SortOrdersScreenType
