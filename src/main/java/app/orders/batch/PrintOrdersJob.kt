/*
 * Fetches printable content for every order in groups of ten and, only if every fetch succeeded,
 * joins it into one HTML document and emits it for printing. Orders within a group are fetched
 * concurrently, and each group finishes before the next starts. Each failed fetch stores its
 * exception text in pageList and yields null. Every fetch, failed or not, advances the shared
 * progressCounter. Once all groups are done, analytics are reported and the progress state moves
 * to either PREPARING or FAILURE.
 */
package app.orders.batch

import app.selectorders.di.SelectOrdersListAnalyticsBundle
import com.ecwid.android.ui.orders.selectorders.progress.data.SelectOrdersListProgressData
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class PrintOrdersJob(private val orderIds: List<String>,
                     private val view: ProgressViewModel,
                     private val pageList: ArrayList<String>,
                     private val sendAnalytics: Boolean,
                     private val pageTitle: String,
                     private val progressCounter: AtomicInteger) {

    suspend fun CoroutineScope.printOrders() {
        val resultOrdersList = ArrayList<String?>()
        // Joining each launched chunk keeps at most ten fetches in flight; for example, 25 ids run
        // as chunks of 10, 10 and 5, one after another.
        orderIds.chunked(10).forEach { chunk ->
            launch {
                fetchChunk(chunk, resultOrdersList)
            }.join()
        }

        // A null entry marks a failed fetch; with results [a, null, b], success is 2, failure is 1
        // and hasNullValue is true.
        val hasNullValue = resultOrdersList.contains(null)
        val successCounter = resultOrdersList.count { it != null }
        val failureCounter = resultOrdersList.count { it == null }

        view.trackAnalytics(
            analyticsBundle = SelectOrdersListAnalyticsBundle(
                actionType = "print",
                source = view.progressState.source,
                ordersSuccessfulCount = successCounter,
                ordersUnsuccessfulCount = failureCounter,
                errorsName = pageList
            ),
            shouldSendAnalytics = sendAnalytics
        )

        // A single failed order cancels printing for the whole batch.
        if (!hasNullValue) {
            view.progressData = null
            view.updateProgress {
                copy(state = ProgressState.PREPARING)
            }

            // Every order's page starts on a new sheet when printed
            val combinedHtml = resultOrdersList.filterNotNull().joinToString(
                separator = "<div class=\"select-orders-list-page-break\" />",
                prefix = """
            <style>
                    @media print {
                        .select-orders-list-page-break {
                            page-break-before: always;
                        }
                    }
                </style>
        """
            )
            view.emit(PrintOrders(combinedHtml, pageTitle))
        } else {
            // On failure, progress data is rebuilt from the current state and the full id list,
            // not just the failed ids.
            view.progressData = SelectOrdersListProgressData.from(view.progressState, orderIds)
            view.updateProgress {
                copy(state = ProgressState.FAILURE)
            }
        }
    }

    private suspend fun CoroutineScope.fetchChunk(chunk: List<String>, resultOrdersList: MutableList<String?>) {
        val deferredOrdersList = chunk.map { id ->
            async { fetchOrder(id) }
        }
        // awaitAll returns results in chunk order, so the list follows orderIds order.
        resultOrdersList.addAll(deferredOrdersList.awaitAll())
    }

    private suspend fun fetchOrder(orderId: String): String? {
        return try {
            view.repository.fetchOrderProgress(orderId)
        } catch (e: Exception) {
            // These messages become the analytics errorsName list.
            pageList.add(e.toString())
            null
        } finally {
            // Running this in finally lets the counter reach the total even when fetches fail.
            view.updateProgress {
                copy(counter = progressCounter.incrementAndGet())
            }
        }
    }
}
