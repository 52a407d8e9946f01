package app.cartcalls

import com.ecwid.android.data.adandonedcarts.api.network.PrileRaRepository
import com.ecwid.android.data.adandonedcarts.api.network.PrileRaResponse
import dates.DateValue
import retrofit2.Call
import java.util.Date

/** The request for one page of the carts updated since [startDate]; [includeAll] asks for the hidden ones too. */
internal class PrileRaCall(
    private val startDate: Date,
    private val repository: PrileRaRepository,
    private val offset: Int,
    private val count: Int,
    private val includeAll: Boolean,
) : () -> Call<PrileRaResponse> {
    override fun invoke(): Call<PrileRaResponse> =
        repository.api.getCarts(DateValue.of(startDate), offset, count, includeAll)
}
