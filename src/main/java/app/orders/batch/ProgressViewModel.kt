package app.orders.batch

import androidx.lifecycle.viewModelScope
import app.analytics.Analytics2
import app.mvi.StateViewModel
import app.orders5.OrderBulkAction
import app.selectorders.di.ScreenAnalyticsTracker
import app.selectorders.di.SelectOrdersRepository
import com.ecwid.android.data.orders.api.network.objects.UpdateOrder
import com.ecwid.android.ui.orders.selectorders.progress.data.SelectOrdersListProgressData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import orderstatus.StatusType

/**
 * Runs a bulk action on the selected orders ([data]) and reports its progress to the progress dialog: a status change
 * sends the new status of every order, ten at a time; printing and sharing fetch every order's invoice, then the dialog
 * prints them, or shares them as one PDF ([PrintOrders]). Orders that
 * fail are kept in [progressData], so that a retry runs on them alone.
 */
class ProgressViewModel(
    private val data: SelectOrdersListProgressData?,
    private val selectOrdersRepository: SelectOrdersRepository,
    private val analyticsTracker: ScreenAnalyticsTracker,
) : StateViewModel<ProgressUiState, ProgressEvent2>() {

    val repository: SelectOrdersRepository
        get() = selectOrdersRepository

    /** The orders to run the action on again after a failure, or null. */
    var progressData: SelectOrdersListProgressData? = null

    private var job: Job? = null

    init {
        if (data != null) {
            job = viewModelScope.launch { run(data) }
        }
    }

    override fun createInitialState(): ProgressUiState = ProgressUiState(totalCount = data?.ordersId?.size ?: 0)

    fun onCancelClick() = postCommand(ProgressFailureEvent(progressData))

    fun onRetryClick() = postCommand(ProgressRetryEvent(data?.bulkAction?.name, progressData))

    fun onCloseClick() {
        job?.cancel()
        postCommand(ProgressCloseEvent)
    }

    private suspend fun run(data: SelectOrdersListProgressData) {
        val failed = ArrayList<String>()
        val errors = ArrayList<String?>()
        val invoices = LinkedHashMap<String, String>()
        var processed = 0
        coroutineScope {
            // Chunks of ten run one after another, so at most ten requests are in flight at once.
            data.ordersId.chunked(10).forEach { chunk ->
                chunk.map { orderId -> async { orderId to runOn(data, orderId, invoices) } }.awaitAll().forEach { (orderId, error) ->
                    if (error == null) processed++ else {
                        failed.add(orderId)
                        errors.add(error)
                    }
                    updateState { copy(processedCount = processed) }
                }
            }
        }
        Analytics2.trackGlobalEvent(
            "orders_bulk_action",
            "action" to data.bulkAction.name.lowercase(),
            "source" to data.source,
            "success_count" to processed,
            "failure_count" to failed.size,
        )
        if (failed.isEmpty()) {
            updateState { copy(status = ProgressState.SUCCESS, processedCount = processed) }
            if (data.bulkAction != OrderBulkAction.CHANGE_STATUS) {
                // Every order's invoice starts on a new sheet, in the order of the selection.
                val html = data.ordersId.mapNotNull { invoices[it] }
                    .joinToString("<div style=\"page-break-before: always;\"></div>")
                postCommand(PrintOrders(html, "orders", data.bulkAction == OrderBulkAction.SHARE))
            }
        } else {
            progressData = SelectOrdersListProgressData.withRetry(data, failed)
            updateState { copy(status = ProgressState.FAILURE, processedCount = processed) }
        }
    }

    /** Runs the action on one order: null when it succeeded, else what went wrong. */
    private suspend fun runOn(data: SelectOrdersListProgressData, orderId: String, invoices: MutableMap<String, String>): String? = try {
        when (data.bulkAction) {
            OrderBulkAction.CHANGE_STATUS -> {
                val isPayment = data.statusTypeName == StatusType.PAYMENT_STATUS.name
                val body = if (isPayment) UpdateOrder(paymentStatus = data.statusName) else UpdateOrder(fulfillmentStatus = data.statusName)
                val type = if (isPayment) StatusType.PAYMENT_STATUS else StatusType.FULFILLMENT_STATUS
                selectOrdersRepository.updateOrderStatus(orderId, body, type).errorName
            }
            OrderBulkAction.PRINT, OrderBulkAction.SHARE -> {
                val invoice = selectOrdersRepository.fetchOrderProgress(orderId)?.invoice
                if (invoice == null) "no invoice" else null.also { invoices[orderId] = invoice }
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.toString()
    }
}
