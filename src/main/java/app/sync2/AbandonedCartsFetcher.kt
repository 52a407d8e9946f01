/*
 * Fetches one page of abandoned carts: given an offset and count, it requests carts from the
 * throttled start date, passing includeAll, and builds an AbandonedCartsPage from the response.
 */
package app.sync2

import app.core2.CallExecutor as NetworkCalls
import app.cartcalls.AbandonedCartsCall
import app.prilera.AbandonedCartList
import app.prilera.AbandonedCartsPage
import com.ecwid.android.data.adandonedcarts.api.network.AbandonedCartMapper
import com.ecwid.android.data.adandonedcarts.api.network.AbandonedCartsResponse

internal class AbandonedCartsFetcher(
    private val context: SyncParams,
    private val includeAll: Boolean
) : Function2<Int, Int, AbandonedCartsPage> {
    override fun invoke(offset: Int, count: Int) = SyncService.abandonedCartsApi.run {
        val startDate = context.throttledStartDate
        val response: AbandonedCartsResponse =
            NetworkCalls.execute(AbandonedCartsCall(startDate, this, offset, count, includeAll))
        // Offset, count and total come from the response unchanged; null items yield an empty
        // AbandonedCartList rather than a null list.
        AbandonedCartsPage(
            response.offset,
            response.count,
            response.total,
            response.items
                ?.map(AbandonedCartMapper::toAbandonedCart)
                ?.toList()
                ?.let(::AbandonedCartList)
                ?: AbandonedCartList(listOf())
        )
    }
}
