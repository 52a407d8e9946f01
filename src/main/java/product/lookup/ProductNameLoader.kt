/*
 * Saves a product's default name and its per-language names through ProductsModel as one update.
 * It then builds a RegionSource from the name and name translations of the product that update
 * returns. Update failures stay inside the Result.
 */
package product.lookup

import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.multilingual.LanguageValue
import app.localization.LanguageValues
import app.product.sync.ProductsModel
import app.errors.DefaultContext

class ProductNameLoader : TextEditor {
    val repository = ProductsModel

    override suspend fun fetch(
        productId: String, language: LanguageValue?,
        translations: ArrayList<LanguageValue>,
    ): Result<RegionSource> {
        val productId = productId.toLongOrNull()
            ?: throw IllegalArgumentException("Required value was null.")
        val defaultTitle = language?.languageValue
        // Duplicate language codes keep the last entry, so en→"A" then en→"B" gives {en: "B"}; an
        // empty list becomes null rather than an empty map.
        val translatedTitles = translations.associate {
            it.languageCode to it.languageValue
        }.takeIf { it.isNotEmpty() }
        val input = ProductEditedData(
            name = defaultTitle, nameTranslated = translatedTitles)

        return repository.updateProductAwait(productId, input, DefaultContext)
            .map { product: Product ->
                RegionSource(
                    composeDefaultLanguageValue = LanguageValues.
                    createDefaultLanguageValue(product.name),
                    composeLanguageValues = LanguageValues.
                    createLanguageValues(product.nameTranslated),
                )
            }
    }
}
