package categories

import com.ecwid.android.data.categories.objects.Category

/** One page of subcategories, with the [offset] and [limit] that were asked for. */
data class CategoryPageResult(
    val items: List<Category>,
    val offset: Int,
    val limit: Int,
)
