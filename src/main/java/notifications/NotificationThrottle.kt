/*
 * Decides whether a notification sync may run now, and records the outcome in the user Realm. It
 * reads the stats start and last-sync times and checks them against the current time and a minimum
 * gap. When both checks pass, it writes a throttle-window update and then the next sync time.
 */
package notifications

import app.core2.DateUtils2
import app.realm2.LegacyRealm
import com.ecwid.android.data.ordernotifications.api.storage.entities.OrderNotificationStatsRealmEntity
import kotlin.math.max
import notificationstats.StatsKey
import notificationstats.StatsUpdate
import notificationstats.StatsUpdateCommand
import notificationstats.ThrottleConfig

object NotificationThrottle : () -> Unit {

    override fun invoke() {
        val statsEntity: OrderNotificationStatsRealmEntity = LegacyRealm.writeUserRealm(StatsKey.instance)
        val startTime = statsEntity.startTime
        val latestSyncEntity: OrderNotificationStatsRealmEntity = LegacyRealm.writeUserRealm(StatsKey.instance)
        val latestSyncTime = latestSyncEntity.latestSyncTime
        val currentTime = DateUtils2.currentTimeIn(DateUtils2.TIME_UNIT)
        // For example, start 100, last sync 150, now 200 and minGap 30 pass, since 200 >= 100 and
        // 200 - 150 = 50 >= 30.
        if (currentTime >= startTime && currentTime - latestSyncTime >= NotificationSettings.minGap) {
            // The next sync is never before the start, never equal to the last sync, and never in
            // the past. With the numbers above, max(max(100, 151), 200) = 200.
            var nextSync = max(
                max(startTime, latestSyncTime + 1),
                currentTime
            )
            val statsStore = NotificationSettings.store
            // The window start is the current time minus ThrottleConfig.interval, both in
            // DateUtils2.TIME_UNIT.
            val lastThrottlePeriodStart =
                DateUtils2.currentTimeIn(DateUtils2.TIME_UNIT) - DateUtils2.TIME_UNIT.convert(
                    ThrottleConfig.interval,
                    DateUtils2.TIME_UNIT
                )
            LegacyRealm.writeUserRealm(
                StatsUpdateCommand(
                    statsStore,
                    lastThrottlePeriodStart
                )
            )
            // Written after the stats command, so the new sync time is stored last.
            LegacyRealm.writeUserRealm(StatsUpdate(nextSync))
        }
    }


}
