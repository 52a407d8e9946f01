/*
 * Starts a drag of the given holder through the adapter's touchHelper, which must be non-null.
 */
package app.listing

class RefreshListAction(
    private val owner: ProductSelectAdapter,
    private val item: ProductSelectAdapter.ProductViewHolder,
) : Function0<Unit> {

    override fun invoke() {
        owner.touchHelper!!.startDrag(item)
    }
}
