package app.core2

import java.util.Locale

/** Lower case by the rules of no language, so that e.g. an enum name reads the same whatever the device's language. */
fun String.toLowerCaseLocale(): String = lowercase(Locale.ROOT)

@JvmName("toLowerCaseLocaleOrNull")
fun String?.toLowerCaseLocale(): String? = this?.lowercase(Locale.ROOT)
