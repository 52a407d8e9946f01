/*
 * Wraps a getCoupons request with a query string, a page number and a page size, and returns the
 * untyped result.
 */
package app.melmevel

import com.ecwid.android.data.melmevel.api.network.CouponApi

internal class GetCouponsCall constructor(private val api: CouponApi, private val query:String, private val page:Int, private val pageSize:Int) : Function0<Any> { override fun invoke(): Any {
        val value = api.retrofitApi.getCoupons(query, page, pageSize)
        return value
    }
}
