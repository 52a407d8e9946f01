/*
 * Builds a description-loaded event from the locally stored category. If the category is missing,
 * both description fields are null while the id is still set.
 */
package app.categories

import categoryevents.CategoryDescriptionLoadedEvent

class LoadCategoryNamesAction(
    private val repository: CategoryRepository,
    private val categoryId: Long
) : () -> CategoryDescriptionLoadedEvent {
    override fun invoke(): CategoryDescriptionLoadedEvent {
        val category = repository.localStore.getCategory(categoryId)
        return CategoryDescriptionLoadedEvent(
            categoryId = categoryId,
            description = category?.description,
            descriptionTranslated = category?.descriptionTranslated
        )
    }
}
