/*
 * Holds the editor's full descriptions, primary first, and their stripped display items.
 */
package multilingual.description.editor

import app.locale.LanguageItem
import com.ecwid.android.multilingual.LanguageValue

data class MultilingualDescriptionEditorState(
    val fullDescriptions: List<LanguageValue>,
    val shortDescriptions: List<LanguageItem>,
) {

    /**
     * Null while no descriptions are loaded, so Done does nothing until the first load.
     */
    val primaryValue: LanguageValue? = fullDescriptions.firstOrNull()
}
