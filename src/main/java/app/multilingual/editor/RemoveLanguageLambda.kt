/*
 * Builds an editor result from the state's primaryValue and the other descriptions, hands it to
 * um0.c_2.b().h, and then tracks the event.
 */
package app.multilingual.editor

import app.api.AnalyticsTracker
import app.locale.LanguageItem
import com.ecwid.android.features.multilingual.description.view.MultilingualDescriptionEditorFragment
import multilingual.description.editor.MultilingualDescriptionEditorResult
import multilingual.description.editor.MultilingualDescriptionEditorViewModel

// Posts the primary value together with all other languages' descriptions
class RemoveLanguageLambda(private val fragment: MultilingualDescriptionEditorFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.getViewModel()
        val state = viewModel.state
        
        // With no primaryValue, nothing is sent and nothing is tracked.
        state.primaryValue?.let { deletedLang ->
            val newList = state.fullDescriptions.filter { it.languageCode != deletedLang.languageCode }
                .mapTo(ArrayList()) { LanguageItem(it.languageCode, null, it.languageValue) }
            // The list leaves out every entry that shares the primary's language code and rebuilds
            // each remaining entry with a null second field.
            val result = MultilingualDescriptionEditorResult(deletedLang, newList)
            um0.c_2.b().h(result)
            AnalyticsTracker.track()
        }
    }
}
