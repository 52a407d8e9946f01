package app.customer3

import app.cache.ProductSource
import app.customer.pager.CustomerPagerAction

/** Opens a customer in the customer pager, in view mode. */
class NetworkConfig : ProductSource {
    override fun loadSource(productId: Long): CustomerPagerAction = CustomerPagerAction(productId, false)
}
