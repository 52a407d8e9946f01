package app.locale

import androidx.lifecycle.viewModelScope
import app.editor.dialogs.ProductFieldType
import app.mvi.StateViewModel
import com.ecwid.android.features.multilingual.text.viewmodel.MultilingualTextEditorState
import com.ecwid.android.multilingual.LanguageValue
import kotlinx.coroutines.CoroutineScope
import product.lookup.RegionSource
import product.lookup.TextEditor

/**
 * The multilingual text editor's view model: one text ([fieldType]) of the product or category [entityId],
 * edited in the store's main language and in the others, and saved through the field's [editor].
 */
class MultilingualEntity(
    val entityId: String,
    val fieldType: ProductFieldType,
    private val editor: TextEditor,
) : StateViewModel<MultilingualTextEditorState, FeedbackAction>() {

    val scope: CoroutineScope get() = viewModelScope

    override fun createInitialState() = MultilingualTextEditorState()

    fun currentState(): MultilingualTextEditorState = state

    fun onPrimaryValueChanged(text: String) {
        updateState { copy(mainValue = mainValue.copy(languageValue = text)) }
    }

    fun onSecondaryValueChanged(languageCode: String, text: String) {
        updateState {
            copy(secondaryItems = secondaryItems.map { if (it.languageCode == languageCode) it.copy(languageValue = text) else it })
        }
    }

    /**
     * Saves [primary] (null when unchanged) and the [secondary] translations; the progress bar shows meanwhile.
     * Once saved, the texts of [edited] count as the saved ones.
     */
    suspend fun save(primary: LanguageValue?, secondary: List<LanguageValue>, edited: MultilingualTextEditorState): Result<RegionSource> {
        updateState { copy(horizontalProgressVisible = true) }
        val result = try {
            editor.fetch(entityId, primary, ArrayList(secondary))
        } catch (e: IllegalArgumentException) {
            Result.failure(e)
        }
        updateState {
            if (result.isSuccess) {
                copy(horizontalProgressVisible = false, originalMain = edited.mainValue, originalSecondary = edited.secondaryItems)
            } else {
                copy(horizontalProgressVisible = false)
            }
        }
        return result
    }
}
