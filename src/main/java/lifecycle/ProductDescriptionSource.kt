package lifecycle

import app.localization.LanguageValues
import app.product.sync.ProductsModel
import multilingual.description.editor.DescriptionEditor

/**
 * Loads a product's description, in the store's default language and in each of its languages, for the
 * multilingual description editor.
 */
class ProductDescriptionSource(private val productId: Long) : LifecycleCallbacks {
    private var callback: DescriptionEditor.TranslationsLoadedCallback? = null

    override fun setCallback(callback: DescriptionEditor.TranslationsLoadedCallback) {
        this.callback = callback
    }

    override fun onCreated() {}

    override fun release() {
        callback = null
    }

    /** A product that can't be loaded leaves the editor empty. */
    override suspend fun awaitResult() {
        val product = ProductsModel.awaitProductLoaded(productId) ?: return
        callback?.onTranslationsLoaded(
            LanguageValues.createDefaultLanguageValue(product.thumbnailUrl),
            LanguageValues.createLanguageValues(product.attributeValues),
        )
    }
}
