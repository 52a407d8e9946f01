/*
 * Wraps the callback-based CategorySync repository update in a suspend call. The incoming id
 * string is parsed as a category id, the default name and translations become one
 * CategoryProductsUpdate, and the coroutine resumes once with either the saved category's names or
 * the error. Before resuming, it posts the matching CategoryUpdated or CategoryUpdateError event.
 */
package product.lookup

import app.localization.LanguageValues
import app.orders.callbacks.CategorySync
import categoryevents.CategoryUpdateError
import categoryevents.CategoryUpdated
import categorymodels.CategoryProductsUpdate
import com.ecwid.android.multilingual.LanguageValue
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Saves a category's name and its translations, and tells the category screens as CategorySync does. */
class CategoryNameEditor : TextEditor {
    override suspend fun fetch(
        productId: String,
        language: LanguageValue?,
        translations: ArrayList<LanguageValue>,
    ): Result<RegionSource> {
        // A non-numeric id such as "12a" fails here without calling the repository.
        val categoryId = productId.toLongOrNull()
            ?: return Result.failure(IllegalArgumentException("Not a category id: $productId"))
        // With duplicate language codes, associate keeps the last translation for that code.
        val update = CategoryProductsUpdate(
            name = language?.languageValue,
            nameTranslated = translations.associate { it.languageCode to it.languageValue },
        )
        return suspendCancellableCoroutine { continuation ->
            CategorySync.repository.updateCategory(
                categoryId,
                update,
                { category ->
                    CategorySync.post(CategoryUpdated(categoryId, category, update))
                    // The result is built from the category that the repository returned, not from
                    // the values that were sent.
                    continuation.resume(
                        Result.success(
                            RegionSource(
                                LanguageValues.createDefaultLanguageValue(category.name),
                                LanguageValues.createLanguageValues(category.nameTranslated),
                            )
                        )
                    )
                },
                { error ->
                    CategorySync.post(CategoryUpdateError(categoryId, error, update))
                    // The error is returned inside the Result rather than thrown, so callers must
                    // check isFailure.
                    continuation.resume(Result.failure(error))
                },
            )
        }
    }
}
