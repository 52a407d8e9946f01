/*
 * AppResources is one process-wide resource resolver built on an AndroidResources made from the
 * application context, which the private top-level value takes once. It delegates ResourceResolver
 * to that instance, but overrides most lookups to read its Resources, its context or its localized
 * resources directly. Strings with named placeholders go through
 * AndroidResources.formatPlaceholders, which gets the raw string and name/value pairs. The many
 * alias properties and methods return this same object or forward to one method, so every name
 * reaches the same state. ResourceResolverDefinition hands this object out as Koin's
 * ResourceResolver.
 */
package app.di10

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.transition2.AndroidResources
import app.transition2.ResourceResolver
import compat.DrawableHelpers.ColorResolver
import compat.DrawableHelpers.DrawableLoader

/**
 * getApplication is called once, when AppResources initializes. The application must be available
 * by then, and later calls keep that same context.
 */
private val applicationResources = AndroidResources(UtilsFeature.INSTANCE.application)

@Deprecated(message = "inject ResourcesInterface with Koin")
object AppResources : ResourceResolver by applicationResources {
    // The object itself, as a static field that Java code can read directly.
    @JvmField
    val instance: AppResources = this

    @JvmField
    val resources: AndroidResources = applicationResources

    // Both context and appContext hold the one context that the AndroidResources was built with.
    @JvmField
    val context: Context = resources.context

    @JvmField
    val appContext: Context = context

    /** The names that callers also reach these same resources under. */
    @get:JvmName("getINSTANCE")
    val INSTANCE: AppResources get() = this
    // Every alias returns this same object; androidResources returns the same instance as
    // resources.
    val current: AppResources get() = this
    val strings: AppResources get() = this
    val stringFormatter: AppResources get() = this
    val stringProvider: AppResources get() = this
    val formatter: AppResources get() = this
    val plurals: AppResources get() = this
    val resolver: AppResources get() = this
    val provider: AppResources get() = this
    val resourceProvider: AppResources get() = this
    val contextProvider: AppResources get() = this
    val androidResources: AndroidResources get() = resources

    // Colours and drawables are loaded with the application context through the compat helpers,
    // not from the Resources object.
    override fun getColor(colorId: Int): Int = ColorResolver.getColor(resources.context, colorId)

    override fun getDimensionPixelSize(dimenId: Int): Int = resources.resources.getDimensionPixelSize(dimenId)

    fun getDimension(dimenId: Int): Float = resources.resources.getDimension(dimenId)

    override fun getDrawable(drawableId: Int): Drawable = DrawableLoader.getDrawable(resources.context, drawableId)

    // Typed as nullable because ContextCompat's result is, unlike getDrawable's non-null result.
    fun getDrawableOrNull(drawableId: Int): Drawable? = ContextCompat.getDrawable(resources.context, drawableId)

    override fun getInteger(integerId: Int): Int = resources.resources.getInteger(integerId)

    override fun getString(stringId: Int): String = resources.resources.getString(stringId)

    // Resources.getText keeps any styling spans, which getString drops.
    override fun getCharSequence(stringId: Int): CharSequence = resources.resources.getText(stringId)

    fun getText(stringId: Int): CharSequence = getCharSequence(stringId)

    /** An array given as the only argument holds the format's arguments. */
    override fun getFormattedString(stringId: Int, vararg formatArgs: Any?): String =
        resources.resources.getString(stringId, *(formatArgs.singleOrNull() as? Array<*> ?: formatArgs))

    /**
     * The quantity is bound under argName, or under the name "count" when argName is null.
     */
    override fun getPluralFormattedString(pluralId: Int, quantity: Int, argName: String?): String =
        resources.getPluralFormattedString(pluralId, quantity, argName ?: "count")

    override fun getPluralString(pluralId: Int, quantity: Int): String = resources.getPluralString(pluralId, quantity)

    // The quantity is bound under argName's text and the non-null pairs under their names' text.
    // For argName "n", quantity 3 and namedArgs ("name" to "Ann", null), the pairs passed are n=3
    // and name=Ann. A null argName becomes the name "null" here, not "count" as in
    // getPluralFormattedString.
    override fun getPluralStringWithArgs(
        pluralId: Int,
        argName: String?,
        quantity: Int,
        vararg namedArgs: Pair<String?, *>?,
    ): String =
        AndroidResources.formatPlaceholders(
            resources.resources.getQuantityString(pluralId, quantity),
            argName.toString() to quantity,
            *namedArgs.filterNotNull().map { it.first.toString() to it.second }.toTypedArray(),
        )

    // Reads localizedResources rather than resources.resources, so the result can differ from
    // getString's.
    fun getStringResource(stringId: Int): String = resources.localizedResources.getString(stringId)

    fun resolve(stringId: Int): String = getString(stringId)

    fun getDrawableResource(drawableId: Int): Drawable = getDrawable(drawableId)

    /** The string with each "{name}" replaced by its value, under the names that callers use. */
    fun getString(stringId: Int, vararg namedArgs: Pair<String, *>): String = getStringWithArgs(stringId, *namedArgs)
    // Each of these forwards unchanged to getStringWithArgs; their non-null pairs fit its nullable
    // parameter type.
    fun getNamedString(stringId: Int, vararg namedArgs: Pair<String, *>): String = getStringWithArgs(stringId, *namedArgs)
    fun getStringNamed(stringId: Int, vararg namedArgs: Pair<String, *>): String = getStringWithArgs(stringId, *namedArgs)
    fun stringNamed(stringId: Int, vararg namedArgs: Pair<String, *>): String = getStringWithArgs(stringId, *namedArgs)
    fun format(stringId: Int, vararg namedArgs: Pair<String, *>): String = getStringWithArgs(stringId, *namedArgs)
    fun resolveString(stringId: Int, vararg namedArgs: Pair<String, *>): String = getStringWithArgs(stringId, *namedArgs)
    fun getTemplateString(stringId: Int, vararg namedArgs: Pair<String, *>): String = getStringWithArgs(stringId, *namedArgs)

    // This form fills no placeholder; the three-argument overload binds the quantity by name.
    fun getQuantityString(pluralId: Int, quantity: Int): String = getPluralString(pluralId, quantity)

    /** The plural form for [quantity], with "{[argName]}" replaced by the quantity. */
    fun getQuantityString(pluralId: Int, quantity: Int, argName: String): String =
        resources.getPluralFormattedString(pluralId, quantity, argName)

    // argName is non-null here, so the "null" name case of getPluralStringWithArgs cannot come
    // from these two methods.
    fun getPluralString(pluralId: Int, argName: String, quantity: Int, vararg namedArgs: Pair<String, *>): String =
        getPluralStringWithArgs(pluralId, argName, quantity, *namedArgs)

    fun getQuantityFormatted(pluralId: Int, argName: String, quantity: Int, vararg namedArgs: Pair<String, *>): String =
        getPluralStringWithArgs(pluralId, argName, quantity, *namedArgs)

    // The raw string, then each non-null pair as name text to value; a pair with a null name is
    // passed under "null".
    override fun getStringWithArgs(stringId: Int, vararg namedArgs: Pair<String?, *>?): String =
        AndroidResources.formatPlaceholders(
            resources.resources.getString(stringId),
            *namedArgs.filterNotNull().map { it.first.toString() to it.second }.toTypedArray(),
        )
}
