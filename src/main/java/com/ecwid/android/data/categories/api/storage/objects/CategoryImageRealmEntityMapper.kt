/*
 * Converts a domain category image into a new Realm image entity by copying its url, width and
 * height.
 */
package com.ecwid.android.data.categories.api.storage.objects

import com.ecwid.android.data.categories.objects.CategoryImage

object CategoryImageRealmEntityMapper : (CategoryImage) -> CategoryImageRealmEntity {
    override fun invoke(categoryImage: CategoryImage): CategoryImageRealmEntity {
        // Each call returns a fresh entity instance.
        return CategoryImageRealmEntity().apply {
            this.url = categoryImage.url
            this.width = categoryImage.width
            this.height = categoryImage.height
        }
    }
}
