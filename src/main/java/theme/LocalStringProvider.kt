package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.di10.AppResources

/** Gives the Compose screens their texts, with named placeholders such as {count} filled in. */
class StringProvider {
    fun getPluralFormattedString(stringId: Int, args: Array<out Pair<String, *>>): String =
        AppResources.getStringWithArgs(stringId, *args)
}

val LocalStringProvider: ProvidableCompositionLocal<StringProvider> = staticCompositionLocalOf { StringProvider() }
