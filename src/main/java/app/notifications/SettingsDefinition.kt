package app.notifications

import soundplayer.NotificationsSettings
import org.koin.core.definition.Definition

object SettingsDefinition {
  /**
   * Builds NotificationsSettings with its default context each time Koin invokes it.
   */
  val instance: Definition<NotificationsSettings> = {
    NotificationsSettings()
  }
}
