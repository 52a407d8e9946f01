/*
 * Builds a new CategoryRealmEntity from a category with its sync date: it sets the id, then
 * CategoryRealmEntityWriter.update fills the rest.
 */
package com.ecwid.android.data.categories.api.storage.objects

import app.categories.storage.CategoryWithSyncDate

object CategoryWithSyncDateRealmEntityMapper : (CategoryWithSyncDate) -> CategoryRealmEntity {

    override fun invoke(categoryWithSyncDate: CategoryWithSyncDate): CategoryRealmEntity {
        // Only the id is read from category here.
        val category = categoryWithSyncDate.category
        return CategoryRealmEntity().also { categoryRealmEntity ->
            categoryRealmEntity.categoryId = category.categoryId
            CategoryRealmEntity.CategoryRealmEntityWriter.update(categoryWithSyncDate, categoryRealmEntity)
        }
    }
}
