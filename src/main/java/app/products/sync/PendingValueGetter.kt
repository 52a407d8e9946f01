package app.products.sync

import com.ecwid.android.data.products.objects.Product

class PendingValueGetter(private val holder: ProductViewHolder):
    () -> ((Product) -> Unit)? {
    /**
     * Returns the sharingListener function itself rather than its result, or null when it is unset.
     */
    override fun invoke(): ((Product) -> Unit)? =
        holder.sharingListener

}
