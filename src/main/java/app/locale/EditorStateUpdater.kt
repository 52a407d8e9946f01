package app.locale

import app.di10.AppResources
import com.ecwid.android.features.multilingual.text.view.MultilingualEditorData
import com.ecwid.android.features.multilingual.text.viewmodel.MultilingualTextEditorState as CheckoutStep
import com.ecwid.android.multilingual.LanguageValue

/**
 * Fills the editor's state from its arguments: the edited and the saved texts both start as the given
 * language value and items.
 */
class EditorStateUpdater(
    private val language: LanguageValue?,
    private val items: List<LanguageValue>,
    private val editorData: MultilingualEditorData
) : (CheckoutStep) -> CheckoutStep {

    /**
     * The maximum length stays as it was when the editor data names no integer resource for it.
     */
    override fun invoke(step: CheckoutStep): CheckoutStep {
        // Apply the selected language first, then the editor's own settings.
        return step.copy(
            mainValue = language ?: step.mainValue,
            secondaryItems = items,
            originalMain = language ?: step.mainValue,
            originalSecondary = items
        ).copy(
            requirementMode = editorData.flag,
            maxLength = (editorData.textResId)?.let { AppResources.getInteger(it) } ?: step.maxLength
        )
    }
}
