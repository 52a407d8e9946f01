/*
 * Builds the notifications Koin module: settings and analytics are shared singletons, and the
 * sound view model is a factory built anew on each lookup.
 */
package app.notifications

import app.di.ModuleBuilder
import org.koin.core.module.Module

object NotificationsModule {
  val module: Module = ModuleBuilder.build(ModuleDefinition.instance)

  private object ModuleDefinition {
    val instance: Module.() -> Unit = {
      single(definition = SettingsDefinition.instance)
      single(definition = AnalyticsFactory.instance)
      factory(definition = ServiceFactory.instance)
    }
  }
}
