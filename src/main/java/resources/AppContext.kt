/*
 * Each read of context asks UtilsFeature for the application; nothing is cached.
 */
package resources

import android.content.Context
import app.di10.UtilsFeature

/** The application's context. */
object AppContext {
    val context: Context
        get() = UtilsFeature.INSTANCE.getApplication()
}
