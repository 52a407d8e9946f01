package app.orders.callbacks

import com.ecwid.android.data.categories.objects.Category

/**
 * The categories that the user has opened, one inside the other, the innermost last; one Koin single shared by the
 * category screens.
 */
class CategoryStore {
    val categories: MutableList<Category> = mutableListOf()

    /** The innermost opened category, or null at the root. */
    fun selectedCategory(): Category? = categories.lastOrNull()

    /** Replaces the innermost opened category with its newer version, or opens it at the root. */
    fun setCategory(category: Category) {
        if (categories.isEmpty()) categories.add(category) else categories[categories.lastIndex] = category
    }

    /** Puts the newer version of a category in place of the opened one with its id, if it is open. */
    fun update(category: Category) {
        val index = categories.indexOfFirst { it.categoryId == category.categoryId }
        if (index != -1) categories[index] = category
    }
}
