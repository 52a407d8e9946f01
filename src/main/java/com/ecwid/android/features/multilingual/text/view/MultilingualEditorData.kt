package com.ecwid.android.features.multilingual.text.view

import android.os.Parcelable
import com.ecwid.android.multilingual.LanguageValue
import kotlinx.parcelize.Parcelize

/**
 * What the multilingual text editor shows: its title (a string resource) or a plain label, the
 * integer resource that limits the text's length, whether the main value is edited in the
 * multi-line field, when a value is required, and the values in the main and other languages.
 */
@Parcelize
data class MultilingualEditorData(
    val title: Int? = null,
    val hint: String? = null,
    val maxLength: Int? = null,
    val isMainLanguageSecondary: Boolean = false,
    val validationMode: ValidationMode = ValidationMode.MAY_BE_EMPTY,
    val defaultText: LanguageValue,
    val secondaryTexts: List<LanguageValue> = emptyList(),
) : Parcelable {

    enum class ValidationMode {
        ALWAYS_REQUIRED,
        REQUIRED_IF_SECONDARY_VALUES_NOT_EMPTY,
        MAY_BE_EMPTY,
    }

    // The names under which the editor screen and its state read the fields above.
    val mainLabel: Int? get() = title
    val mainHint: String? get() = hint
    val mainValue: LanguageValue get() = defaultText
    val localizedStrings: List<LanguageValue> get() = secondaryTexts
    val flag: ValidationMode get() = validationMode
    val textResId: Int? get() = maxLength
}
