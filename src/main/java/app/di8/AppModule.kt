/*
 * Defines the app module, whose one binding supplies AnalyticsTracker.instance.
 */
package app.di8

import app.api.AnalyticsTracker
import modules.ModuleBuilder

internal val AppModule = ModuleBuilder.module {
    single { AnalyticsTracker.instance }
}
