package app.categories3

import com.ecwid.android.data.categories.objects.Category

/**
 * What the category selection list shows: the ids of the checked categories, whether the home page entry is checked,
 * the path of opened categories (root first), and the ids along a single selected subcategory's path.
 */
class CategoryViewState {
    var selectedIds: MutableList<Long> = mutableListOf()
    var frontPageChecked: Boolean = false
    var categoryPath: MutableList<Category> = mutableListOf()
    var singleSubcategoryPath: MutableList<Long>? = null
    var pendingIds: MutableList<Long> = mutableListOf()
    var loadedIds: MutableList<Long>? = null
}
