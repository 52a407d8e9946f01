package multilingual.description.editor

import com.ecwid.android.multilingual.LanguageValue

/** The multilingual description editor's side of loading a description's translations. */
interface DescriptionEditor {

    /** Told once the translations are loaded: the full description and the short ones, each with its language. */
    fun interface TranslationsLoadedCallback {
        fun onTranslationsLoaded(fullDescription: LanguageValue, shortDescriptions: List<LanguageValue>)
    }
}
