/*
 * Callback that tells the adapter the whole data set changed, so every row is rebound.
 */
package app.orders5

class NotifyAdapterFunction(
    private val adapter: SelectOrdersAdapter
) : () -> Unit {
    override fun invoke() {
        adapter.notifyDataSetChanged()
    }
}
