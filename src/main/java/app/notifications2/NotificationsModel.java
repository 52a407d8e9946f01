/*
 * Reports whether blog and order notifications are on by combining the user's stored preference
 * with the system-wide setting from NotificationManager. Each getter reads both sources afresh,
 * wraps them in an Enablement and logs it at debug level. Enablement.enabled is true only when
 * both flags are true. The two static subjects are shared by all instances and are not used by the
 * code here.
 */
package app.notifications2;

import android.app.NotificationManager;

import io.reactivex.rxjava3.subjects.PublishSubject;

import logging.Logger;
import logging.LoggerFactory;

public final class NotificationsModel {
    /**
     * Static, so every instance and subscriber shares it; a PublishSubject delivers only items
     * emitted after subscription.
     */
    public static final PublishSubject<Integer> badgeCountSubject = PublishSubject.create();
    public static final PublishSubject<Boolean> enabledSubject = PublishSubject.create();
    public final NotificationPreferences preferences;
    public final Logger logger = LoggerFactory.getLogger("NotificationsModel");
    public final NotificationHelper systemNotifications;

    public NotificationsModel(NotificationPreferences notificationPreferences, NotificationHelper notificationHelper) {
        this.preferences = notificationPreferences;
        this.systemNotifications = notificationHelper;
    }

    public final Enablement getBlogEnablement() {
        boolean z = this.preferences.getBlogNotificationEnabled();
        NotificationManager notificationManager = this.systemNotifications.getNotificationManager();
        // No NotificationManager means the system side counts as off, so the result is never
        // enabled.
        Enablement enablement = new Enablement(z, notificationManager == null ? false : notificationManager.areNotificationsEnabled());
        this.logger.debug(enablement, "getBlogNotificationsEnablement: {}");
        return enablement;
    }

    public final Enablement getOrderEnablement() {
        boolean z = this.preferences.getOrdersNotificationEnabled();
        NotificationManager notificationManager = this.systemNotifications.getNotificationManager();
        Enablement enablement = new Enablement(z, notificationManager == null ? false : notificationManager.areNotificationsEnabled());
        this.logger.debug(enablement, "getOrderNotificationsEnablement: {}");
        return enablement;
    }

    /**
     * Pairs the preference flag with the system flag; for example, (true, false) gives enabled
     * false.
     */
    public static final class Enablement {
        public final boolean enabled;
        public final boolean enabledByNotifications;
        public final boolean enabledByPreferences;

        public Enablement(boolean z, boolean z2) {
            this.enabledByPreferences = z;
            this.enabledByNotifications = z2;
            this.enabled = z2 && z;
        }

        /**
         * Compares only the two source flags, since enabled is derived from them.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Enablement)) {
                return false;
            }
            Enablement enablement = (Enablement) obj;
            if (this.enabledByPreferences != enablement.enabledByPreferences) {
                return false;
            }
            return this.enabledByNotifications == enablement.enabledByNotifications;
        }

        @Override
        public final int hashCode() {
            // Preference hash times 31 plus system hash, over the same fields that equals
            // compares.
            return Boolean.hashCode(this.enabledByNotifications) + (Boolean.hashCode(this.enabledByPreferences) * 31);
        }

        @Override
        public final String toString() {
            return "Enablement(enabledByPreferences=" + this.enabledByPreferences + ", enabledByNotifications=" + this.enabledByNotifications + ")";
        }
    }
}
