/*
 * Sends one analytics screen event for each new translation whose value differs from the old value
 * with the same language code. Each event is tagged either edited or added. Old translations with
 * no new counterpart send nothing.
 */
package app.localization

import app.analytics.Analytics2
import app.analytics.Screen2

import com.ecwid.android.multilingual.LanguageValue

object TranslationChangeTracker {
    fun trackTranslationChanges(
        screen: Screen2,
        newTranslations: List<LanguageValue>,
        oldTranslations: List<LanguageValue>,
    ) {
        for (translation in newTranslations) {
            // The first old entry with a matching code is used. With no match, any non-null new
            // value counts as changed.
            val oldTranslation = oldTranslations.firstOrNull { it.languageCode == translation.languageCode }
            // An edit needs a non-blank old value. For example, going from "" to "Hola" counts as
            // added.
            val isExistingTranslation = oldTranslation?.languageValue?.isNotBlank() ?: false
            val isChanged = translation.languageValue != oldTranslation?.languageValue
            val action = if (isChanged) {
                if (isExistingTranslation) "translation_edited" else "translation_added"
            } else {
                null
            }
            if (action != null) {
                Analytics2.trackScreenEvent(
                    screen,
                    action,
                    "language_name" to translation.languageCode
                )
            }
        }
    }
}
