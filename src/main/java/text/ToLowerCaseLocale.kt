package text

import java.util.Locale

/** The text in lower case, the same whatever the device's language. */
fun String.toLowerCaseLocale(): String = lowercase(Locale.ROOT)
