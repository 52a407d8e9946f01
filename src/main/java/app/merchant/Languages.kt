/*
 * Store language choices: the list defaults to empty, and the strings default to null or empty.
 */
package app.merchant

data class Languages(
    val enabledLanguages: List<String> = emptyList(),

    val facebookPreferredLocale: String? = null,

    val defaultLanguage: String = ""
)
