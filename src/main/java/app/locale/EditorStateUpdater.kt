package app.locale

import app.di10.AppResources
import com.ecwid.android.features.multilingual.text.view.MultilingualEditorData
import com.ecwid.android.multilingual.LanguageValue

/**
 * Maps one CheckoutStep to another; the primary and fallback language fields always receive the
 * same language and items.
 */
class EditorStateUpdater(
    private val language: LanguageValue?,
    private val items: ArrayList<LanguageValue>,
    private val editorData: MultilingualEditorData
) : (CheckoutStep) -> CheckoutStep {

    /**
     * editorStringText stays null when the editor data has no text resource id.
     */
    override fun invoke(step: CheckoutStep): CheckoutStep {
        // Apply the selected language first, then the editor's own settings.
        return step.copy(
            language = language,
            languageItems = items,
            fallbackLanguage = language,
            fallbackLanguageItems = items
        ).copy(
            editorFlag = editorData.flag,
            editorStringText = (editorData.textResId)?.let { AppResources.resolve(it) }
        )
    }
}
