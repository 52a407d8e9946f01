/*
 * Wraps a listCoupons request bounded by from and to dates, plus a page and page size, and returns
 * the call's result untyped.
 */
package app.melmevel

import com.ecwid.android.data.melmevel.api.network.CouponApi
import dates.DateValue

internal class ListCouponsCall constructor(private val api: CouponApi, private val from:DateValue, private val to:DateValue, private val page:Int, private val pageSize:Int) : Function0<Any> { override fun invoke(): Any {
        val value = api.retrofitApi.listCoupons(from, to, page, pageSize)
        return value
    }
}
