package app.locale

/** Gives the locale that the app's requests and content use, such as "en". */
interface LocaleSource {
    val locale: String
}
