package app.products.sync

class EnableValueGetter(private val holder: ProductViewHolder):
    () -> Any? {
    /**
     * Returns the enableValue function itself rather than its result, or null when it is unset.
     */
    override fun invoke(): Any? =
        holder.enableValue

}
