package categories3

import com.ecwid.android.data.categories.objects.Category
import paging.Page

/** One page of the categories sync, with the server's offset, count and total. */
data class CategoriesPage(
    override val offset: Int,
    val count: Int,
    val total: Int,
    val items: List<Category>,
) : Page {
    override val pageSize: Int get() = count
    override val totalSize: Int get() = total
}
