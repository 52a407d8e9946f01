package lifecycle

import com.ecwid.android.multilingual.LanguageValue
import multilingual.description.editor.DescriptionEditor

/**
 * The description of a category being created: the values that the creation screen handed to the editor,
 * given back as they are.
 */
class NewCategoryDescriptionSource(
    private val defaultValue: LanguageValue,
    private val values: List<LanguageValue>,
) : LifecycleCallbacks {
    private var callback: DescriptionEditor.TranslationsLoadedCallback? = null

    override fun setCallback(callback: DescriptionEditor.TranslationsLoadedCallback) {
        this.callback = callback
    }

    override fun onCreated() {}

    override fun release() {
        callback = null
    }

    override suspend fun awaitResult() {
        callback?.onTranslationsLoaded(defaultValue, values)
    }
}
