package app.flags

import com.ecwid.android.data.orders.api.network.OrdersNetworkApi
import app.reviews.storage.ReviewListItemState

// Runs one of two captured actions, selected by [ordinal].
class ReviewLoadLambda : () -> Any {
    val arg0: Any?
    val arg1: Any?
    val ordinal: Int

    /**
     * The API constructor selects ordinal 1, and the callback constructor selects ordinal 0.
     */
    constructor(api: OrdersNetworkApi, id: String) { this.ordinal = 1; this.arg0 = api; this.arg1 = id; }

    constructor(callback: (ReviewListItemState) -> Unit, review: ReviewListItemState) { this.ordinal = 0; this.arg0 = callback; this.arg1 = review; }

    /**
     * Every ordinal other than 0 gives the call that loads the order by its string id.
     */
    override fun invoke(): Any = when (ordinal) {
        0 -> { (arg0 as (ReviewListItemState) -> Unit).invoke(arg1 as ReviewListItemState) }
        else -> { (arg0 as OrdersNetworkApi).createService().getOrder(arg1 as String) }
    }
}
