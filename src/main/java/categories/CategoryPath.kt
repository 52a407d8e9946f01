package categories

import com.ecwid.android.data.categories.objects.Category

/**
 * A category with its path in the category tree: [path] runs from the root category down to the category itself
 * (its last entry), so that the category is shown as, for example, "Clothes / Shirts / Summer". [category] is null
 * when the category is no longer stored.
 */
data class CategoryPath(
    val categoryId: Long,
    val category: Category?,
    val path: List<CategoryPathEntry>,
) {
    /** The names along the path, root first, with [separator] between them. */
    fun joinNames(separator: String): String = path.joinToString(separator) { it.name }

    fun toPathString(separator: String): String = joinNames(separator)
}
