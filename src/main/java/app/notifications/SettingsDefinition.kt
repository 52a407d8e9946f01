package app.notifications

import app.notifications.settings.NotificationsSettings
import org.koin.core.definition.Definition

object SettingsDefinition {
  /**
   * Builds NotificationsSettings with a fixed argument of 0 each time Koin invokes it.
   */
  val instance: Definition<NotificationsSettings> = {
    NotificationsSettings(0)
  }
}
