package lifecycle

import app.localization.LanguageValues
import app.orders.callbacks.CategorySync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import multilingual.description.editor.DescriptionEditor

/**
 * Loads a stored category's description, in the store's default language and in each of its languages, for
 * the multilingual description editor.
 */
class CategoryDescriptionSource(private val categoryId: Long) : LifecycleCallbacks {
    private var callback: DescriptionEditor.TranslationsLoadedCallback? = null

    override fun setCallback(callback: DescriptionEditor.TranslationsLoadedCallback) {
        this.callback = callback
    }

    override fun onCreated() {}

    override fun release() {
        callback = null
    }

    /** A category that isn't stored leaves the editor empty. */
    override suspend fun awaitResult() {
        val category = withContext(Dispatchers.IO) { CategorySync.repository.localStore.getCategory(categoryId) } ?: return
        callback?.onTranslationsLoaded(
            LanguageValues.createDefaultLanguageValue(category.description),
            LanguageValues.createLanguageValues(category.descriptionTranslated),
        )
    }
}
