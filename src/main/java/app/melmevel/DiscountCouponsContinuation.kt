/*
 * Resumable state for a call to CouponApi.fetchCoupons: each resume stores the incoming result,
 * sets the sign bit of label, and calls fetchCoupons again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.melmevel

import com.ecwid.android.data.melmevel.api.network.CouponApi
import kotlin.Result
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DiscountCouponsContinuation constructor(val receiver:CouponApi,completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var result:Any? = null
    var label:Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return receiver.fetchCoupons(null, this)
    }
}
