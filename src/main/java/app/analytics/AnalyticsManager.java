/*
 * Sends analytics events to a fixed array of trackers and also writes each event, as one text
 * line, to a logger named "AnalyticsManager". The static methods are the entry points.
 * ScreenTracker binds them to a screen. UserProperties writes user properties through
 * Analytics.storeProperty and logs most of them. All four static fields are set in the static
 * initializer, so they exist before any method here runs.
 */
package app.analytics;

import ui.motion.BooleanHashUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import hashing.HashUtils;

import app.color.DoubleHashCombiner;
import logging.Logger;
import app.analytics6.LoggerFactory;
import app.subscription.ApplicationState;
import trackers.FirstTracker;
import trackers.SecondTracker;
import trackers.Tracker;

public final class AnalyticsManager {

    public static final AnalyticsManager instance;
    public static final Logger manager;
    /**
     * Built once in the static initializer; every fan-out loop walks it in array order, first
     * tracker first.
     */
    public static final Tracker[] trackers;
    public static final UserProperties userProperties;

    public static final class UserProperties {

        /**
         * Writes a line such as "UserProperty: name -> 5" to the shared logger; it does not store
         * anything itself.
         */
        public static void logProperty(UserProperty property, String value) {
            manager.log("UserProperty: " + property.getPropertyName() + " -> " + value, null);
        }

        /**
         * Stores the value first and logs it afterwards, so a failing store means nothing is
         * logged; the boolean and string setters follow the same order.
         */
        public final void setIntProperty(UserProperty property, int value) {
            Analytics.storeProperty(property.getPropertyName(), Integer.valueOf(value));
            logProperty(property, String.valueOf(value));
        }

        public final void setStringProperty(UserProperty property, String value) {
            Analytics.storeProperty(property.getPropertyName(), value);
            logProperty(property, value);
        }

        public final void setBooleanProperty(UserProperty property, boolean value) {
            Analytics.storeProperty(property.getPropertyName(), Boolean.valueOf(value));
            logProperty(property, String.valueOf(value));
        }

        /**
         * Writes six values, the two GMV figures as doubles and then the four order counts as
         * ints. Unlike the single-value setters, it does not log anything.
         */
        public final void setStoreStats(StoreStats stats) {
            List<Pair<UserProperty, Double>> gmvStats = CollectionsKt.listOf(TuplesKt.to(UserProperty.STATS_GMV_LIFETIME, Double.valueOf(stats.gmvLifetime)), TuplesKt.to(UserProperty.STATS_GMV_MONTH, Double.valueOf(stats.gmvMonth)));
            List<Pair<UserProperty, Integer>> orderStats = CollectionsKt.listOf(TuplesKt.to(UserProperty.STATS_ORDERS_COUNT_DAY, Integer.valueOf(stats.ordersCountDay)), TuplesKt.to(UserProperty.STATS_ORDERS_COUNT_WEEK, Integer.valueOf(stats.ordersCountWeek)), TuplesKt.to(UserProperty.STATS_ORDERS_COUNT_MONTH, Integer.valueOf(stats.ordersCountMonth)), TuplesKt.to(UserProperty.STATS_ORDERS_COUNT_LIFETIME, Integer.valueOf(stats.ordersCountLifetime)));
            // Pairs are unpacked by position: component1 is the property whose name is the key,
            // component2 is the value.
            for (Pair<UserProperty, Double> pair : gmvStats) {
                Analytics.storeProperty(pair.component1().getPropertyName(), pair.component2().doubleValue());
            }
            for (Pair<UserProperty, Integer> pair2 : orderStats) {
                Analytics.storeProperty(pair2.component1().getPropertyName(), pair2.component2().intValue());
            }
        }

        /**
         * Maps each state to a lowercase label, for example TRIAL gives "trial", and stores it
         * through setStringProperty so the change is also logged.
         */
        public final void setApplicationStatus(ApplicationState applicationState) {
            String status;
            switch (applicationState) {
                case ACTIVE: status = "active"; break;
                case SUSPENDED: status = "suspended"; break;
                case TRIAL: status = "trial"; break;
                case UNDEFINED: status = "undefined"; break;
                // Reached only by an ApplicationState constant not listed above, which fails
                // loudly instead of storing a label.
                default: throw new NoWhenBranchMatchedException();
            }
            setStringProperty(UserProperty.APPLICATION_STATUS, status);
        }

        /**
         * Each subtype has one shared INSTANCE that carries a fixed label. The constructors are
         * public, so equal labels can also come from separate objects.
         */
        public abstract static class PlanType {
            public static final class UndefinedPlan extends PlanType { public static final UndefinedPlan INSTANCE = new UndefinedPlan("undefined"); public UndefinedPlan(String str) { super(str); } }
            public static final class Free extends PlanType { public static final Free INSTANCE = new Free("free"); public Free(String str) { super(str); } }
            public static final class Premium extends PlanType { public static final Premium INSTANCE = new Premium("premium"); public Premium(String str) { super(str); } }
            public final String label;

            public PlanType(String str) {
                this.label = str;
            }
        }

        public static final class NotificationsStatus {
            public final boolean areBlogNotificationsEnabled;
            public final boolean areOrderNotificationsEnabled;
            public final boolean isGranted;

            public NotificationsStatus(boolean isGranted, boolean areOrderNotificationsEnabled, boolean areBlogNotificationsEnabled) {
                this.isGranted = isGranted;
                this.areOrderNotificationsEnabled = areOrderNotificationsEnabled;
                this.areBlogNotificationsEnabled = areBlogNotificationsEnabled;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof NotificationsStatus)) {
                    return false;
                }
                NotificationsStatus notificationsStatus = (NotificationsStatus) other;
                // The three flags are compared one by one; instances are equal only when all three
                // match.
                if (this.isGranted != notificationsStatus.isGranted || this.areOrderNotificationsEnabled != notificationsStatus.areOrderNotificationsEnabled || this.areBlogNotificationsEnabled != notificationsStatus.areBlogNotificationsEnabled) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // Starts from isGranted's hash times 31, folds in the order flag through the
                // helper, then adds the blog flag's hash.
                return Boolean.hashCode(this.areBlogNotificationsEnabled) + BooleanHashUtils.combineBooleanHash(Boolean.hashCode(this.isGranted) * 31, 31, this.areOrderNotificationsEnabled);
            }

            @Override
            public final String toString() {
                StringBuilder sb = new StringBuilder("NotificationsStatus(isGranted=");
                sb.append(this.isGranted);
                sb.append(", areOrderNotificationsEnabled=");
                sb.append(this.areOrderNotificationsEnabled);
                sb.append(", areBlogNotificationsEnabled=");
                return sb.append(this.areBlogNotificationsEnabled).append(")").toString();
            }
        }

        public static final class StoreStats {
            public final double gmvLifetime;
            public final double gmvMonth;
            public final int ordersCountDay;
            public final int ordersCountLifetime;
            public final int ordersCountMonth;
            public final int ordersCountWeek;

            public StoreStats(double gmvMonth, double gmvLifetime, int ordersCountDay, int ordersCountWeek, int ordersCountMonth, int ordersCountLifetime) {
                this.gmvMonth = gmvMonth;
                this.gmvLifetime = gmvLifetime;
                this.ordersCountDay = ordersCountDay;
                this.ordersCountWeek = ordersCountWeek;
                this.ordersCountMonth = ordersCountMonth;
                this.ordersCountLifetime = ordersCountLifetime;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof StoreStats)) {
                    return false;
                }
                StoreStats storeStats = (StoreStats) other;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
                // ==, which keeps equals consistent with hashCode.
                if (Double.compare(this.gmvMonth, storeStats.gmvMonth) != 0 || Double.compare(this.gmvLifetime, storeStats.gmvLifetime) != 0 || this.ordersCountDay != storeStats.ordersCountDay || this.ordersCountWeek != storeStats.ordersCountWeek || this.ordersCountMonth != storeStats.ordersCountMonth || this.ordersCountLifetime != storeStats.ordersCountLifetime) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // Hashes the fields in constructor order (gmvMonth, gmvLifetime, then the four
                // counts), each step combined with a factor of 31.
                return Integer.hashCode(this.ordersCountLifetime) + HashUtils.combineIntHash(this.ordersCountMonth, HashUtils.combineIntHash(this.ordersCountWeek, HashUtils.combineIntHash(this.ordersCountDay, DoubleHashCombiner.combineDoubleHash(Double.hashCode(this.gmvMonth) * 31, 31, this.gmvLifetime), 31), 31), 31);
            }

            @Override
            public final String toString() {
                return "StoreStats(gmvMonth=" + this.gmvMonth + ", gmvLifetime=" + this.gmvLifetime + ", ordersCountDay=" + this.ordersCountDay + ", ordersCountWeek=" + this.ordersCountWeek + ", ordersCountMonth=" + this.ordersCountMonth + ", ordersCountLifetime=" + this.ordersCountLifetime + ")";
            }
        }

        /**
         * Same singleton-per-subtype pattern as PlanType, each holding a snake_case label.
         */
        public abstract static class ConnectionStatus {
            public final String label;

            public ConnectionStatus(String str) {
                this.label = str;
            }

            public static final class InstantSite extends ConnectionStatus { public static final InstantSite INSTANCE = new InstantSite("instantsite"); public InstantSite(String str) { super(str); } }
            public static final class ConnectedUnknownPlatform extends ConnectionStatus { public static final ConnectedUnknownPlatform INSTANCE = new ConnectedUnknownPlatform("connected_unknown_platform"); public ConnectedUnknownPlatform(String str) { super(str); } }
            public static final class ConnectedKnownPlatform extends ConnectionStatus { public static final ConnectedKnownPlatform INSTANCE = new ConnectedKnownPlatform("connected_known_platform"); public ConnectedKnownPlatform(String str) { super(str); } }
            public static final class NotConnectedUnknownPlatform extends ConnectionStatus { public static final NotConnectedUnknownPlatform INSTANCE = new NotConnectedUnknownPlatform("not_connected_unknown_platform"); public NotConnectedUnknownPlatform(String str) { super(str); } }
            public static final class NotConnectedKnownPlatform extends ConnectionStatus { public static final NotConnectedKnownPlatform INSTANCE = new NotConnectedKnownPlatform("not_connected_known_platform"); public NotConnectedKnownPlatform(String str) { super(str); } }
        }
    }

    /**
     * Remembers one screen, which may be null when created by screenTracker(), and passes it into
     * each static tracking call.
     */
    public static final class ScreenTracker {
        public final Screen2 screen;

        public ScreenTracker(Screen2 screen) {
            this.screen = screen;
        }

        public final void track(AnalyticsEvent event, Pair<? extends AnalyticsProperty, ? extends PropertyValue>... properties) {
            // Only dereferences the singleton; the call below is static and does not use the
            // instance.
            AnalyticsManager.instance.getClass();
            AnalyticsManager.trackEventWithProperties(this.screen, event, (Pair[]) Arrays.copyOf(properties, properties.length));
        }

        /**
         * String-keyed variant: goes through trackScreenEvent, which fans out to the trackers and
         * then logs.
         */
        public final void trackByName(String eventName, Pair<String, String>... params) {
            AnalyticsManager.instance.getClass();
            AnalyticsManager.trackScreenEvent(this.screen, eventName, (Pair[]) Arrays.copyOf(params, params.length));
        }
    }

    /**
     * Only builds and logs the text line; it does not call any tracker. For example, eventName
     * "open" with no parameters logs "event=open".
     */
    public static final void trackEvent(Screen2 screen, String eventName, Pair<String, String>... parameters) {
        String message = "event=" + eventName;
        // A limit of -1 means no truncation, so "..." is never appended; each pair's text comes
        // from QueryParamFormatter.
        String formattedParameters = ArraysKt.joinToString(parameters, ", ", "", "", -1, "...", QueryParamFormatter.INSTANCE);
        // A blank joined string, as with zero parameters, leaves out the "; args=(...)" part.
        if (!StringsKt.isBlank(formattedParameters)) {
            message = message + "; args=(" + formattedParameters + ")";
        }
        // The screen name is passed as the second argument, or null for events with no screen.
        manager.log(message, screen != null ? screen.getScreenName() : null);
    }

    /**
     * Sends the typed pairs to every tracker, then converts them to name/value strings for the log
     * line.
     */
    public static final void trackEventWithProperties(Screen2 screen, AnalyticsEvent event, Pair<? extends AnalyticsProperty, ? extends PropertyValue>... properties) {
        // Each tracker gets its own copy of the array, so a tracker that changes its array cannot
        // change what later trackers or the log see.
        for (Tracker tracker : trackers) {
            tracker.trackEventWithProperties(screen, event, (Pair[]) Arrays.copyOf(properties, properties.length));
        }
        
        Pair[] pairsArray = Arrays.copyOf(properties, properties.length);
        ArrayList mappedPairs = new ArrayList(pairsArray.length);
        for (Pair<? extends AnalyticsProperty, ? extends PropertyValue> pair : pairsArray) {
            // Converts each typed pair to strings: the property's getPropertyName and the value's
            // getValueName.
            mappedPairs.add(TuplesKt.to(((AnalyticsProperty) pair.component1()).getPropertyName(), ((PropertyValue) pair.component2()).getValueName()));
        }
        // The ArrayList is turned back into a Pair array so it fits trackEvent's varargs
        // parameter.
        Object[] finalArray = mappedPairs.toArray(new Pair[0]);
        Pair[] finalPairs = new Pair[finalArray.length];
        System.arraycopy(finalArray, 0, finalPairs, 0, finalArray.length);
        
        trackEvent(screen, event.getEventName(), finalPairs);
    }

    /**
     * The tracker has a null screen, so its events log with no screen name.
     */
    public static final ScreenTracker screenTracker() {
        return new ScreenTracker(null);
    }

    /**
     * Trackers receive the event first; the log line is written only after every tracker call has
     * returned.
     */
    public static final void trackScreenEvent(Screen2 screen, String eventName, Pair<String, String>... properties) {
        for (Tracker tracker : trackers) {
            tracker.trackEvent(screen, eventName, (Pair[]) Arrays.copyOf(properties, properties.length));
        }
        trackEvent(screen, eventName, (Pair[]) Arrays.copyOf(properties, properties.length));
    }

    /**
     * Same as trackScreenEvent with the screen fixed to null.
     */
    public static final void trackGlobalEvent(String eventName, Pair<String, String>... properties) {
        for (Tracker tracker : trackers) {
            tracker.trackEvent(null, eventName, (Pair[]) Arrays.copyOf(properties, properties.length));
        }
        trackEvent(null, eventName, (Pair[]) Arrays.copyOf(properties, properties.length));
    }

    /**
     * Sends the id, which may be null, to the trackers only; nothing is logged.
     */
    public static final void setUserId(Long userId) {
        for (Tracker tracker : trackers) {
            tracker.setUserId(userId);
        }
    }

    static {
        // Sets instance, userProperties, trackers and then manager, in that order; manager, used
        // by trackEvent and logProperty, is set last.
        AnalyticsManager analyticsManager = new AnalyticsManager();
        instance = analyticsManager;
        // Reading Analytics.INSTANCE makes the JVM initialise the Analytics class before the
        // trackers are built.
        Analytics analytics = Analytics.INSTANCE;
        userProperties = new UserProperties();
        trackers = new Tracker[]{new FirstTracker(), new SecondTracker()};
        LoggerFactory loggerFactory = LoggerFactory.INSTANCE;
        manager = new Logger("AnalyticsManager");
    }
}
