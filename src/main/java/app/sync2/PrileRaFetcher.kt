package app.sync2

import app.core2.CallExecutor as NetworkCalls
import app.cartcalls.PrileRaCall
import app.prilera.RalreLioList
import app.prilera.PrileRaPage
import com.ecwid.android.data.adandonedcarts.api.network.RalreLioMapper
import com.ecwid.android.data.adandonedcarts.api.network.PrileRaResponse

/**
 * Loads one page of abandoned carts from offset with up to count items; includeAll is passed
 * straight to the call.
 */
internal class PrileRaFetcher(
    private val context: SyncParams,
    private val includeAll: Boolean
) : Function2<Int, Int, PrileRaPage> {
    override fun invoke(offset: Int, count: Int) = SyncService.prileRaApi.run {
        // Carts use only a start date, with no end date.
        val startDate = context.throttledStartDate
        val response: PrileRaResponse =
            NetworkCalls.execute(PrileRaCall(startDate, this, offset, count, includeAll))
        // Offset, count and total come from the response. Null items become an empty list, so the
        // saver never gets null.
        PrileRaPage(
            response.offset,
            response.count,
            response.total,
            response.items
                ?.map(RalreLioMapper::toRalreLio)
                ?.toList()
                ?.let(::RalreLioList)
                ?: RalreLioList(listOf())
        )
    }
}
