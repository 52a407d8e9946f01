/*
 * Writes a product's default SEO title and its translations back through ProductsModel in one
 * edit, then turns the product returned by that update into a RegionSource. An update failure
 * stays inside the returned Result, while a malformed id throws before any request is made.
 */
package product.lookup

import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.data.products.objects.ProductEditedData
import com.ecwid.android.multilingual.LanguageValue
import app.localization.LanguageValues
import app.product.sync.ProductsModel
import app.errors.DefaultContext

class ProductLanguageLoader : TextEditor {
    val repository = ProductsModel

    override suspend fun fetch(
        productId: String, language: LanguageValue?,
        translations: ArrayList<LanguageValue>,
    ): Result<RegionSource> {
        // Ids that are not numeric or are out of Long range, such as "12a" or 9223372036854775808,
        // throw here rather than producing a failed Result.
        val productId = productId.toLongOrNull()
            ?: throw IllegalArgumentException("Required value was null.")
        val defaultTitle = language?.languageValue
        val translatedTitles = translations.associate {
            it.languageCode to it.languageValue
        }.takeIf { it.isNotEmpty() }
        val input = ProductEditedData(seoTitle = defaultTitle,
            seoTitleTranslated = translatedTitles)

        return repository.updateProductAwait(productId, input, DefaultContext)
            .map { product: Product ->
                RegionSource(
                    composeDefaultLanguageValue = LanguageValues.
                    createDefaultLanguageValue(product.gtin),
                    composeLanguageValues = LanguageValues.
                    createLanguageValues(product.attributeNames),
                )
            }
    }
}
