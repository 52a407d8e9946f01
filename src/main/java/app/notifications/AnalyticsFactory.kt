/*
 * Koin definition that builds NotificationsAnalytics with its dependency resolved by get().
 */
package app.notifications

import org.koin.core.definition.Definition

object AnalyticsFactory {
  val instance: Definition<NotificationsAnalytics> = {
    NotificationsAnalytics(get())
  }
}
