package product.lookup

import com.ecwid.android.multilingual.LanguageValue

/** What a [TextEditor] saved: the text in the store's default language and its value in each language. */
data class RegionSource(
    val composeDefaultLanguageValue: LanguageValue,
    val composeLanguageValues: List<LanguageValue>,
)
