package multilingual.description.translations

/** What loads a description's translations for the multilingual editor, under the name that the editor gives it. */
typealias DescriptionTranslationsSource = lifecycle.LifecycleCallbacks
