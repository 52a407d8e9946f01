package app.products.sync

import com.ecwid.android.data.products.objects.Product

class EnableValueGetter(private val holder: ProductViewHolder):
    () -> ((Product) -> Unit)? {
    /**
     * Returns the deletionListener function itself rather than its result, or null when it is unset.
     */
    override fun invoke(): ((Product) -> Unit)? =
        holder.deletionListener

}
