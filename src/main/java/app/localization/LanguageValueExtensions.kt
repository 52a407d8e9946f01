package app.localization

import com.ecwid.android.multilingual.LanguageValue

/** This text as the value in the store's default language (see [LanguageValues.createDefaultLanguageValue]). */
fun String?.toDefaultLanguageValue(): LanguageValue = LanguageValues.createDefaultLanguageValue(this)

/** The translations of a text, by language code, as language values. */
fun Map<String, String>.toLanguageValues(): List<LanguageValue> = LanguageValues.createLanguageValues(this)
