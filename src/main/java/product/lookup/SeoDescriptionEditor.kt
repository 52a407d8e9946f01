/*
 * Saves a product's SEO description through the products model and on success returns the sent
 * description and translations as a RegionSource.
 */
package product.lookup

import app.localization.LanguageValues
import app.product.sync.ProductsModel
import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.multilingual.LanguageValue

/** Saves a product's SEO description and its translations. */
class SeoDescriptionEditor : TextEditor {
    override suspend fun fetch(
        productId: String,
        language: LanguageValue?,
        translations: ArrayList<LanguageValue>,
    ): Result<RegionSource> {
        // A non-numeric id fails without calling the model.
        val id = productId.toLongOrNull() ?: return Result.failure(IllegalArgumentException("Not a product id: $productId"))
        val translated = translations.associate { it.languageCode to it.languageValue }
        val input = ProductEditedData(seoDescription = language?.languageValue, seoDescriptionTranslated = translated)
        // The update's own value is ignored. Only its success or failure decides the return, and
        // the returned values come from the input.
        return ProductsModel.updateProductAwait(id, input).map {
            RegionSource(
                LanguageValues.createDefaultLanguageValue(language?.languageValue),
                LanguageValues.createLanguageValues(translated),
            )
        }
    }
}
