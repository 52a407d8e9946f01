/*
 * Saves a product's default subtitle and its translations through ProductsModel as one update and
 * maps the product that update returns into a RegionSource. A null language puts a null subtitle
 * into the edit, and an update failure stays inside the returned Result instead of throwing.
 */
package product.lookup

import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.multilingual.LanguageValue
import app.localization.LanguageValues
import app.product.sync.ProductsModel
import app.errors.DefaultContext

class ProductTitleLoader : TextEditor {
    val repository = ProductsModel

    override suspend fun fetch(
        productId: String, language: LanguageValue?,
        translations: ArrayList<LanguageValue>,
    ): Result<RegionSource> {
        val productId = productId.toLongOrNull()
            ?: throw IllegalArgumentException("Required value was null.")
        val defaultTitle = language?.languageValue
        // An empty translations list is passed on as null, not as an empty map; when several
        // entries share one code, the last one wins.
        val translatedTitles = translations.associate {
            it.languageCode to it.languageValue
        }.takeIf { it.isNotEmpty() }
        val input = ProductEditedData(subtitle = defaultTitle,
            subtitleTranslated = translatedTitles)

        return repository.updateProductAwait(productId, input, DefaultContext)
            .map { product: Product ->
                RegionSource(
                    composeDefaultLanguageValue = LanguageValues.
                    createDefaultLanguageValue(product.sku),
                    composeLanguageValues = LanguageValues.
                    createLanguageValues(product.descriptionTranslated),
                )
            }
    }
}
