package com.ecwid.android.features.multilingual.text.viewmodel

/** One row of the other languages' list: the language code, its shown name and the text. */
data class DisplayedLanguageValue(val language: String, val languageName: String, val text: String)
