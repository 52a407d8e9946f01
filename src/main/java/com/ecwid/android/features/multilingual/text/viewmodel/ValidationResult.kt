package com.ecwid.android.features.multilingual.text.viewmodel

/** Keeps the outcome of checking the main-language text, which the screen shows as an error when it failed. */
class ValidationResult(private val isValid: Boolean) : (MultilingualTextEditorState) -> MultilingualTextEditorState {
    override fun invoke(state: MultilingualTextEditorState) = state.copy(mainHasText = isValid)
}
