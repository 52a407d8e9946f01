/*
 * Builds AndroidResources from the Context registered in Koin, and stops with an
 * InvalidInputException when that lookup fails.
 */
package app.di10

import android.content.Context
import app.error.InvalidInputException
import app.transition2.AndroidResources
import org.koin.core.definition.Definition

/**
 * Creates [AndroidResources] from the Android [Context] registered in Koin.
 */
internal val ContextDefinition: Definition<AndroidResources> = { paramsHolder ->
    val context: Context = try {
        get()
    } catch (e: Exception) {
        // Any exception from resolving Context is replaced by this one, whose message tells the
        // caller to use androidContext() in the KoinApplication setup.
        throw InvalidInputException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
    }

    AndroidResources(context)
}
