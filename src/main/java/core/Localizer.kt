package core

import app.di10.AppResources
import app.transition2.AndroidResources

/** The app's strings and colours, with "{name}" placeholders filled in by name. */
object Localizer {
    val formatter = Formatter(AppResources.INSTANCE.resources)

    fun getString(resId: Int): String = formatter.resources.getString(resId)

    fun getColor(colorResId: Int): Int = formatter.resources.getColor(colorResId)

    class Formatter(val resources: AndroidResources) {
        /** The string [resId] with each "{name}" of [args] replaced by its value. */
        fun format(resId: Int, vararg args: Pair<String, Any?>): String =
            AndroidResources.formatPlaceholders(resources.getString(resId), *args)

        /** The plural form of [pluralsResId] for [count], with "{[key]}" replaced by [count]. */
        fun formatQuantity(pluralsResId: Int, count: Int, key: String): String =
            resources.getPluralFormattedString(pluralsResId, count, key)
    }
}
