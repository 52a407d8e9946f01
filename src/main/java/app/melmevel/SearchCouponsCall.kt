/*
 * Wraps a searchCoupons request over a from/to date range with paging and returns the untyped
 * result; only the Retrofit method differs from the list call.
 */
package app.melmevel

import com.ecwid.android.data.melmevel.api.network.CouponApi
import dates.DateValue

internal class SearchCouponsCall constructor(private val api: CouponApi, private val from:DateValue, private val to:DateValue, private val page:Int, private val pageSize:Int) : Function0<Any> { override fun invoke(): Any {
        val value = api.retrofitApi.searchCoupons(from, to, page, pageSize)
        return value
    }
}
