package app.orders.batch

import com.ecwid.android.ui.orders.selectorders.progress.data.SelectOrdersListProgressData

/** The merchant asked to run the action again on the orders that failed ([data]); [text] names the action. */
data class ProgressRetryEvent(val text: String?, val data: SelectOrdersListProgressData?) : ProgressEvent2()
