package com.ecwid.android.features.multilingual.text.viewmodel

import app.locale.MultilingualEntity
import com.ecwid.android.multilingual.LanguageValue

/**
 * One save of the multilingual text editor: the main-language value (null when unchanged) and the changed
 * translations, from the state the screen checked; a name being created is always sent whole.
 */
class SaveEditorRequest(
    val viewModel: MultilingualEntity,
    val primary: LanguageValue?,
    val secondary: List<LanguageValue>,
    val state: MultilingualTextEditorState,
    val isNameCreation: Boolean,
)
