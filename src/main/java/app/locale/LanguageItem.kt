package app.locale

/** One language of a multilingual text as its editor lists it: the code, the language's shown name and the text. */
data class LanguageItem(
    val languageCode: String,
    val languageDisplayName: String?,
    val languageValue: String?,
) {
    val code: String get() = languageCode

    val name: String? get() = languageDisplayName

    val value: String? get() = languageValue
}
