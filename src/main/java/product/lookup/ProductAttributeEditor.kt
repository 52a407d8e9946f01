/*
 * Parses the product and attribute ids, sends a one-attribute edit through the products model, and
 * on success returns the sent values as a RegionSource. A malformed id or a failed update returns
 * a failure.
 */
package product.lookup

import app.localization.LanguageValues
import app.product.sync.ProductsModel
import com.ecwid.android.data.products.objects.ProductAttributeEditedData
import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.multilingual.LanguageValue

/**
 * Saves the value of one attribute of a product and its translations; the entity id is
 * "productId;attributeId" (ProductAttributesViewModel).
 */
class ProductAttributeEditor : TextEditor {
    override suspend fun fetch(
        productId: String,
        language: LanguageValue?,
        translations: ArrayList<LanguageValue>,
    ): Result<RegionSource> {
        // Non-numeric parts are dropped, so "12;7" gives product 12 and attribute 7, while "12"
        // gives one id and fails below.
        val ids = productId.split(';').mapNotNull { it.toLongOrNull() }
        if (ids.size != 2) return Result.failure(IllegalArgumentException("Not a product attribute id: $productId"))
        // When a language code repeats, its last value is kept.
        val translated = translations.associate { it.languageCode to it.languageValue }
        val input = ProductEditedData(attributes = listOf(ProductAttributeEditedData(ids[1], language?.languageValue, translated)))
        return ProductsModel.updateProductAwait(ids[0], input).map {
            RegionSource(
                LanguageValues.createDefaultLanguageValue(language?.languageValue),
                LanguageValues.createLanguageValues(translated),
            )
        }
    }
}
