/*
 * Reports push notification settings to analytics. trackSetupChanged sends one screen-tracker
 * event naming the push type and its new state. syncUserProperties reads order and blog enablement
 * from the settings model. Only when the combined status differs from the last one sent does it
 * write three user properties to both Analytics and AnalyticsManager and remember that status. The
 * remembered status is held per instance, so a new instance writes the properties again on its
 * first sync.
 */
package app.notifications

import server.endpoints.KoinAccess
import app.logging.Loggers
import app.logging.Logger2
import app.notifications2.NotificationsModel
import app.analytics.Analytics2
import app.analytics.AnalyticsManager
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsProperty
import app.analytics.Analytics
import app.analytics.PushValue
import app.analytics.UserProperty
import java.util.Locale
import org.koin.core.context.GlobalContext

class NotificationsAnalytics(
    private val settings: NotificationsModel = KoinAccess.koinOf(GlobalContext).get<NotificationsModel>()
) {
  private val analytics: Analytics2 = Analytics2
  private val analyticsEvents = Analytics2.userProperties
  private val logger: Logger2 = Loggers.forTag("NotificationsAnalytics")

  /**
   * Starts as null, so the first sync writes the properties.
   */
  private var lastStatus: AnalyticsManager.UserProperties.NotificationsStatus? = null

  fun trackSetupChanged(type: PushValue, enable: Boolean) {
    val state = if (enable) PushValue.ENABLED else PushValue.DISABLED
    analytics.screenTracker().track(
        AnalyticsEvent.PUSH_NOTIFICATIONS_SETUP_CHANGED,
        AnalyticsProperty.TYPE to type,
        AnalyticsProperty.STATE to state
    )
  }

  fun syncUserProperties() {
    val orderSettings = settings.getOrderEnablement()
    val blogSettings = settings.getBlogEnablement()
    // Counts as granted only when both the order and the blog settings report
    // enabledByNotifications.
    val permissionsGranted = orderSettings.enabledByNotifications && blogSettings.enabledByNotifications
    val orderNotificationsEnabled = orderSettings.enabled
    val articleNotificationsEnabled = blogSettings.enabled
    val status = AnalyticsManager.UserProperties.NotificationsStatus(
        permissionsGranted,
        orderNotificationsEnabled,
        articleNotificationsEnabled
    )
    if (status != lastStatus) {
      val properties = analyticsEvents

      val orderNotificationsState = if (orderNotificationsEnabled) "enabled" else "disabled"
      val articleNotificationsState = if (articleNotificationsEnabled) "enabled" else "disabled"
      // For example, true becomes "True" and false becomes "False".
      val granted = permissionsGranted.toString().capitalize(Locale.getDefault())

      val data = mapOf(
          UserProperty.ORDER_NOTIFICATIONS to orderNotificationsState,
          UserProperty.ARTICLE_NOTIFICATIONS to articleNotificationsState,
          UserProperty.NOTIFICATIONS_GRANTED to granted
      )
      // Each property goes to both sinks, with one pass over the map for each sink.
      data.forEach { (prop, value) -> Analytics.storeProperty(prop.propertyName, value) }
      data.forEach { (prop, value) -> AnalyticsManager.UserProperties.logProperty(prop, value) }
      lastStatus = status
      logger.log("updateUserProperties(); status = $status")
    }
  }
}
