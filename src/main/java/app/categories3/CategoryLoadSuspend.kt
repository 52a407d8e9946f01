/*
 * Extension that, when the category is stored or a category or selected id is present, pushes it
 * onto the path and rebuilds the list.
 */
package app.categories3

import com.ecwid.android.data.categories.objects.Category

suspend fun SelectableCategoriesPresenter.loadCategory(category: Category) {
    if (categoryRepository.categoryRepository.isCategoryStored(category) || hasSelectedCategory() || hasParentId()) {
        view?.showEmptyState()
        viewState.categoryPath.add(category)
        view?.showEmptyState()
        reloadCategories()
    }
}
