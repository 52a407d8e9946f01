/*
 * Saves a product's ribbon text through the products model, reusing the loaded product's ribbon
 * colour. On success it returns the sent text and translations as a RegionSource.
 */
package product.lookup

import app.localization.LanguageValues
import app.product.model.Ribbon
import app.product.sync.ProductsModel
import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.multilingual.LanguageValue

/** Saves a product's ribbon text and its translations; the ribbon keeps its colour. */
class ProductRibbonEditor : TextEditor {
    override suspend fun fetch(
        productId: String,
        language: LanguageValue?,
        translations: ArrayList<LanguageValue>,
    ): Result<RegionSource> {
        // A non-numeric id fails before any product is loaded.
        val id = productId.toLongOrNull() ?: return Result.failure(IllegalArgumentException("Not a product id: $productId"))
        // Falls back to colour 0 when no loaded product or colour is found.
        val color = ProductsModel.awaitProductLoaded(id)?.type?.colorValue ?: 0
        val translated = translations.associate { it.languageCode to it.languageValue }
        // A null language sends no ribbon, only the translations.
        val input = ProductEditedData(
            ribbon = language?.let { Ribbon(it.languageValue, color) },
            ribbonTranslated = translated,
        )
        return ProductsModel.updateProductAwait(id, input).map {
            RegionSource(
                LanguageValues.createDefaultLanguageValue(language?.languageValue),
                LanguageValues.createLanguageValues(translated),
            )
        }
    }
}
