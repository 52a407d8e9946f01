/*
 * Returns true only for an OrderProductItemView argument; null and anything else give false.
 */
package app.orders.listeners

import com.ecwid.android.features.order.common.view.OrderProductItemView

object OrderProductItemPredicate : (Any?) -> Boolean {

    override fun invoke(arg: Any?): Boolean {
        return arg is OrderProductItemView
    }
}
