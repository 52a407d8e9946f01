/*
 * Routes incoming intents to deep-link handlers and records analytics for notification taps and
 * app opens. handleIntent first tracks any notification tap. It then either calls the fallback or
 * resolves the data URI to a target and hands that target to its registered handler. A target
 * comes from the control-panel host's open path, the Branch host, or a host-name lookup, and
 * defaults to DefaultDeepLinkTarget.
 */
package app.deeplink2

import android.content.Intent
import android.net.Uri
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsProperty
import app.analytics.Analytics2
import app.analytics.PropertyValue
import app.analytics.PushValue
import app.config.NotificationType
import app.di10.AppResources
import app.di10.StringIds
import app.profile3.AccountSettings
import app.profile3.AccountSettingsManager

/**
 * Single front door for every deep link / notification / Branch intent.
 *
 * Tracks notification taps, dispatches a VIEW intent's data URI to the matching [DeepLinkHandler]
 * by host/path, and calls [fallback] when the intent carries no deep link.
 */
class DeepLinkRouter(
    private val routes: List<DeepLinkHandler>,
    private val fallback: () -> Unit,
) {
    private val controlPanelHost: String = AppResources.getString(StringIds.control_panel_host)
    private val branchHost: String = AppResources.getString(StringIds.branch_host)

    /**
     * Flattens each handler's targets into one lookup; if two handlers claim the same target, the
     * later one in routes wins.
     */
    private val handlersByTarget: Map<DeepLinkTarget, DeepLinkHandler> = buildMap {
        for (handler in routes) {
            for (target in handler.targets()) {
                put(target, handler)
            }
        }
    }

    fun handleIntent(intent: Intent?) {
        val hasDeepLinkInIntent = intent?.action == Intent.ACTION_VIEW
        val intentDeeplink: Uri? = intent?.data

        // Runs before the deep-link check, so a notification tap is tracked even when the fallback
        // is taken.
        trackNotificationOpenIfNeeded(intent)

        if (!hasDeepLinkInIntent || intentDeeplink == null) {
            fallback()
            return
        }

        val destination = resolveDestination(intentDeeplink)

        // Branch links are not recorded as OPEN_APP; every other target, including the default, is
        // tracked by its uriName.
        if (destination != DeepLinkDestination.BRANCH) {
            Analytics2.screenTracker().track(
                AnalyticsEvent.OPEN_APP,
                AnalyticsProperty.DEEPLINK to PropertyValue.StringValue(destination.uriName),
            )
        }

        // A target with no registered handler is dropped without any call, and the fallback is not
        // called either.
        handlersByTarget[destination]?.handle(destination, intentDeeplink)
    }

    private fun resolveDestination(uri: Uri): DeepLinkTarget = when {
        uri.host == controlPanelHost -> uri.pathSegments.parseManagePageDestination()
        uri.host == branchHost -> DeepLinkDestination.BRANCH
        else -> {
            val host = uri.host
            DeepLinkDestination.values().firstOrNull { it.uriName == host } ?: DefaultDeepLinkTarget
        }
    }

    private fun List<String>?.parseManagePageDestination(): DeepLinkTarget {
        val segments = this.orEmpty()
        // Only paths like /open/orders resolve; /orders or a missing second segment gives the
        // default target.
        return if (segments.getOrNull(0) == "open") {
            val segment = segments.getOrNull(1)
            ManagePageDestination.values().firstOrNull { it.uriName == segment } ?: DefaultDeepLinkTarget
        } else {
            DefaultDeepLinkTarget
        }
    }

    private fun trackNotificationOpenIfNeeded(intent: Intent?) {
        val extras = intent?.extras ?: return
        // Intents without a notification type are not tracked.
        val typeName = extras.getString("notification_type_extra") ?: return
        // Unknown notification types count as order notifications
        val type = NotificationType.values().firstOrNull { it.bundleName == typeName } ?: NotificationType.ORDER
        // OTHER maps to null, so those taps are not tracked at all.
        val pushValue = type.toAnalyticsPushValue() ?: return
        Analytics2.screenTracker().trackByName(
            AnalyticsEvent.PUSH_TAPPED.eventName,
            *buildList {
                add("type" to pushValue.valueName)
                // The free-plan flag is read from the current account settings at tap time, and
                // only for trial-end pushes.
                if (pushValue == PushValue.PUSH_END_TRIAL) {
                    add(
                        "is_free_user" to
                            (AccountSettingsManager.currentSettings.pricingPlan() == AccountSettings.PricingPlan.FREE).toString(),
                    )
                }
            }.toTypedArray(),
        )
    }

    private fun NotificationType.toAnalyticsPushValue(): PushValue? = when (this) {
        NotificationType.ORDER -> PushValue.PUSH_NEW_ORDER
        NotificationType.ARTICLE -> PushValue.PUSH_NEW_ARTICLE
        NotificationType.ORDER_REMINDER -> PushValue.PUSH_ORDER_REMINDER
        NotificationType.OTHER -> null
        NotificationType.TRIAL_END -> PushValue.PUSH_END_TRIAL
    }
}
