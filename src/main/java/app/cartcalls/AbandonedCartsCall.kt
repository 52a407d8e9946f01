package app.cartcalls

import com.ecwid.android.data.adandonedcarts.api.network.AbandonedCartsRepository
import com.ecwid.android.data.adandonedcarts.api.network.AbandonedCartsResponse
import dates.DateValue
import retrofit2.Call
import java.util.Date

/** The request for one page of the carts updated since [startDate]; [includeAll] asks for the hidden ones too. */
internal class AbandonedCartsCall(
    private val startDate: Date,
    private val repository: AbandonedCartsRepository,
    private val offset: Int,
    private val count: Int,
    private val includeAll: Boolean,
) : () -> Call<AbandonedCartsResponse> {
    override fun invoke(): Call<AbandonedCartsResponse> =
        repository.api.getCarts(DateValue.of(startDate), offset, count, includeAll)
}
