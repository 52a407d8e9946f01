/*
 * Carries the editor's finished result: the primary description and the other languages'
 * descriptions.
 */
package multilingual.description.editor

import app.locale.LanguageItem
import com.ecwid.android.multilingual.LanguageValue

data class MultilingualDescriptionEditorResult(
    val primaryValue: LanguageValue,
    val secondaryValues: ArrayList<LanguageItem>,
)
