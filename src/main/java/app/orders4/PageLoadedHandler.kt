package app.orders4

import pagination.Page
import app.paging.list.CouponListCallback

class PageLoadedHandler(private val receiver: Any, val mode: Int) : (Any?) -> Unit {
    /**
     * This constructor fixes mode 0, so the receiver must be a CouponListCallback.
     */
    constructor(receiver: CouponListCallback<*>) : this(receiver, 0)

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> (receiver as CouponListCallback<*>).setLoadedPage(value as Page<*>)
            // Any other mode forwards the value to the shared instance of um0.c_2.
            else -> um0.c_2.b().e(value)
        }
    }
}
