package app.products.sync

class PendingValueGetter(private val holder: ProductViewHolder):
    () -> Any? {
    /**
     * Returns the pendingValue function itself rather than its result, or null when it is unset.
     */
    override fun invoke(): Any? =
        holder.pendingValue

}
