package categories

import app.paging.Page
import com.ecwid.android.data.categories.objects.Category

/** One page of subcategories, with the [offset] and [limit] that were asked for: a page of the paged category lists. */
data class CategoryPageResult(
    val items: List<Category>,
    val offset: Int,
    val limit: Int,
) : Page<Category> {
    override fun offset(): Int = offset

    override fun count(): Int = limit

    override fun getData(): List<Category> = items
}
