package com.ecwid.android.features.multilingual.text.viewmodel

import com.ecwid.android.multilingual.LanguageValue

/**
 * What the multilingual text editor shows: the text in the store's main language and in the other
 * languages as edited, the values as last saved, when the main text is required, its maximum length,
 * whether a save is running, and whether the last check found the main text missing.
 */
data class MultilingualTextEditorState(
    val mainValue: LanguageValue = LanguageValue("", ""),
    val secondaryItems: List<LanguageValue> = emptyList(),
    val originalMain: LanguageValue = mainValue,
    val originalSecondary: List<LanguageValue> = secondaryItems,
    val requirementMode: RequirementMode = RequirementMode.MAY_BE_EMPTY,
    val maxLength: Int = Int.MAX_VALUE,
    val horizontalProgressVisible: Boolean = false,
    val mainHasText: Boolean = true,
) {
    val mainLanguage: LanguageValue get() = mainValue

    val displayedSecondaryValues: List<LanguageValue> get() = secondaryItems

    /** True while the texts differ from those last saved: closing the editor then asks before dropping them. */
    val isNew: Boolean get() = mainValue != originalMain || secondaryItems != originalSecondary
}
