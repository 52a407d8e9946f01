package com.ecwid.android

import android.content.Context
import app.transition2.AndroidResources
import app.transition2.ResourceResolver

/**
 * Process-wide access to the application's resources, for the views and screens that are not handed a resolver.
 * Resolved from the application instance the first time it is touched.
 */
object AppResources {

    val context: Context
        get() = EcwidApplication.instance

    val resources: AndroidResources by lazy { AndroidResources(context) }

    val resourceProvider: ResourceResolver
        get() = resources

    @JvmField
    val instance: AppResources = this

    fun getString(stringId: Int): String = resources.getString(stringId)

    fun loadString(stringId: Int): String = resources.getString(stringId)

    fun getColor(colorId: Int): Int = resources.getColor(colorId)

    /** The string with its format arguments (%1$s ...) filled in. */
    fun loadFormattedString(stringId: Int, vararg args: Any?): String = context.getString(stringId, *args)

    /** The string with its format arguments (%1$s ...) filled in. */
    fun formatString(stringId: Int, vararg args: Any?): String = context.getString(stringId, *args)

    /** The string with each "{name}" replaced by its value. */
    fun formatString(stringId: Int, vararg namedArgs: Pair<String, Any?>): String =
        AndroidResources.formatPlaceholders(resources.getString(stringId), *namedArgs)

    /** The same resources for the Java screens. */
    object DimensionHelper {

        @JvmStatic
        fun getDimension(dimenId: Int): Float = context.resources.getDimension(dimenId)

        @JvmStatic
        fun getInteger(integerId: Int): Int = resources.getInteger(integerId)

        @JvmStatic
        fun getColor(colorId: Int): Int = resources.getColor(colorId)

        @JvmStatic
        fun getString(stringId: Int): String = resources.getString(stringId)

        @JvmStatic
        fun loadString(stringId: Int): String = resources.getString(stringId)

        /** The string in English, whatever the device's language. */
        @JvmStatic
        fun getLocalizedString(stringId: Int): String = resources.localizedResources.getString(stringId)

        /** The string with each "{name}" replaced by its value. */
        @JvmStatic
        fun getFormattedNamedString(stringId: Int, vararg namedArgs: Pair<String, Any?>): String =
            AndroidResources.formatPlaceholders(resources.getString(stringId), *namedArgs)
    }
}
