/*
 * Implements ResourceResolver on top of Android Resources for the given Context. It covers plain
 * strings, plurals, dimensions, colors and drawables. Plural and string templates can hold named
 * "{key}" placeholders, which formatPlaceholders fills from key-value pairs after the template is
 * loaded.
 */
package app.transition2

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import compat.DrawableHelpers
import java.util.Locale

class AndroidResources(@JvmField val context: Context) : ResourceResolver {
    @JvmField
    val resources: Resources = context.resources

    /**
     * Built lazily on first access and then reused. It resolves resources under an English locale
     * whatever the device language is.
     */
    val localizedResources: Resources by lazy {
        // Создаем конфигурацию с английской локалью
        val configuration = Configuration(resources.configuration).apply {
            setLocale(Locale.ENGLISH)
        }

        // Создаем контекст с новой конфигурацией и возвращаем его ресурсы
        context.createConfigurationContext(configuration)?.resources ?: resources
    }

    override fun getString(resId: Int): String {
        return resources.getString(resId)
    }

    override fun getFormattedString(
        resId: Int,
        vararg args: Any?
    ): String {
        return resources.getString(resId, *args)
    }

    override fun getPluralString(
        resId: Int,
        rest: Int
    ): String {
        // rest is passed both as the quantity and as the format argument. For example, rest = 3
        // selects the "other" form and fills its %d with 3.
        return resources.getQuantityString(resId, rest, rest)
    }

    override fun getPluralFormattedString(
        pluralResId: Int,
        count: Int,
        placeholderKey: String
    ): String {
        // count both selects the plural form and replaces the "{placeholderKey}" token.
        val template = resources.getQuantityString(pluralResId, count)
        return formatPlaceholders(template, placeholderKey to count)
    }

    override fun getStringWithArgs(
        resId: Int,
        vararg args: Pair<String, *>
    ): String {
        val template = resources.getString(resId)
        return formatPlaceholders(template, *args)
    }


    override fun getDimensionPixelSize(resId: Int): Int {
        return resources.getDimensionPixelSize(resId)
    }

    override fun getInteger(resId: Int): Int {
        return resources.getInteger(resId)
    }

    override fun getDrawable(resId: Int): Drawable {
        return DrawableHelpers.Drawables.getDrawable(context, resId)
    }


    override fun getColor(colorResId: Int): Int {
        return DrawableHelpers.Colors.getColor(context, colorResId)
    }

    override fun getCharSequence(resId: Int): CharSequence {
        return resources.getText(resId)
    }

    override fun getPluralStringWithArgs(
        quantityResId: Int,
        param: String,
        value: Int,
        vararg args: Pair<String, *>
    ): String {
        // value selects the plural form. The param-to-value pair is then applied before the extra
        // args.
        val template =
            resources.getQuantityString(quantityResId, value)

        return formatPlaceholders(
            template,
            param to value,
            *args
        )
    }


    companion object {
        /**
         * Replaces every "{name}" occurrence with value.toString(). A null value becomes "null",
         * and placeholders without a token stay as written. Tokens are applied in order, so a
         * later token can also match text an earlier one inserted. For example, "{count} items"
         * with "count" to 3 gives "3 items".
         */
        fun formatPlaceholders(
            template: String,
            vararg tokens: Pair<String, Any?>
        ): String {
            var out = template
            for ((placeholder, value) in tokens) {
                val token = "{$placeholder}"
                out = out.replace(token, value.toString())
            }
            return out
        }
    }
}
