package com.ecwid.android.features.multilingual.text.viewmodel

/** One row of the other languages' list: the language code, its shown name and the text. */
typealias DisplayedLanguageValue = app.locale.LanguageItem
