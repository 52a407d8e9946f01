/*
 * Sets the fulfillment status of each given order to orderNumber, working in groups of ten. Orders
 * within a group are updated concurrently, and groups run one after another. Each call starts its
 * own progress counter at zero and pushes each increment to the view. The per-order results are
 * returned along with the error names collected from them.
 */
package app.orders.batch

import app.selectorders.di.SelectOrdersListStatusData
import app.selectorders.di.SelectOrdersListStatusResult
import com.ecwid.android.data.orders.api.network.objects.UpdateOrder
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import orderstatus.StatusType

class UpdateFulfillmentJob(private val orderNumber: String,
                                      private val orderIds: List<String>,
                                      private val view: ProgressViewModel) {

    suspend fun CoroutineScope.updateFulfillment(): SelectOrdersListStatusResult {
        val body = UpdateOrder(fulfillmentStatus = orderNumber)
        val progressCounter = AtomicInteger(0)
        val resultOrdersList = ArrayList<SelectOrdersListStatusData>()
        // Each chunk is joined before the next launches, so no more than ten updates run at once.
        orderIds.chunked(10).forEach { chunk ->
            launch {
                updateChunk(chunk, resultOrdersList, body, progressCounter)
            }.join()
        }
        val failures = ArrayList<String>()
        // Only results with a non-null errorName are counted as failures; the rest are skipped.
        resultOrdersList.forEach {
            it.errorName?.let {statusName ->
                failures.add(statusName)
            }
        }
        return SelectOrdersListStatusResult(
            type = StatusType.FULFILLMENT_STATUS,
            statusName = orderNumber,
            data = resultOrdersList,
            errorsName = failures)
    }

    private suspend fun CoroutineScope.updateChunk(chunk: List<String>,
                                                   resultOrdersList: MutableList<SelectOrdersListStatusData>,
                                                   body: UpdateOrder,
                                                   progressCounter: AtomicInteger) {
        val deferredOrdersList = chunk.map { id ->
            async { updateOrder(id, body, progressCounter) }
        }
        resultOrdersList.addAll(deferredOrdersList.awaitAll())
    }

    private suspend fun updateOrder(orderId: String, body: UpdateOrder, progressCounter: AtomicInteger): SelectOrdersListStatusData {
        // Progress advances only after updateOrderStatus returns. If it throws, the counter is not
        // advanced and awaitAll rethrows the exception out of updateChunk.
        return view.repository.updateOrderStatus(orderId, body, StatusType.FULFILLMENT_STATUS).also {
            view.updateProgress {
                copy(counter = progressCounter.incrementAndGet())
            }
        }
    }
}
