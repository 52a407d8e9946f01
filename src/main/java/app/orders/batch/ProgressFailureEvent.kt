package app.orders.batch

import com.ecwid.android.ui.orders.selectorders.progress.data.SelectOrdersListProgressData

/** The merchant gave up after a failure; [data] holds the orders that were not done. */
data class ProgressFailureEvent(val data: SelectOrdersListProgressData?) : ProgressEvent2()
