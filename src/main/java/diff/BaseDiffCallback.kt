package diff

import androidx.recyclerview.widget.DiffUtil

/**
 * Diffs two lists (null is empty) through the item comparisons that a subclass gives. When [rebindAll] is set
 * (the rows' shared look changed, e.g. a hint or an edit mode), every row counts as changed, so each is rebound.
 */
abstract class BaseDiffCallback<T>(
    oldItems: List<T>?,
    newItems: List<T>?,
    private val rebindAll: Boolean,
) : DiffUtil.Callback() {

    private val oldList: List<T> = oldItems.orEmpty()
    private val newList: List<T> = newItems.orEmpty()

    abstract fun areItemsTheSame(oldItem: T?, newItem: T?): Boolean

    abstract fun areContentsTheSame(oldItem: T?, newItem: T?): Boolean

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areItemsTheSame(oldList[oldItemPosition], newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        !rebindAll && areContentsTheSame(oldList[oldItemPosition], newList[newItemPosition])
}
