/*
 * Decides whether a new-order push should be reported and, if so, sends a PUSH_RECEIVED analytics
 * event. The int constructor takes every dependency from process-wide singletons and the global
 * Koin container, capturing whatever they hold at construction time. The no-argument constructor
 * only delegates to it. trackNewOrderPush first checks a realm lookup for the order id, the
 * order-notification preference and the UI-testing flag. Only then does it read background state
 * and emit the event.
 */
package app.push;

import com.ecwid.android.AppState;
import com.ecwid.android.EcwidApplication;

import app.analytics.Analytics2;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsProperty;
import app.analytics.PropertyValue;
import app.analytics.PushValue;


import app.realm2.LegacyRealm;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Reflection;

import org.koin.core.context.GlobalContext;

import app.notifications2.NotificationPreferences;

import server.endpoints.KoinAccess;

import config.ApiConfig;

import app.stats.OrderLookup;
import app.orders.OrdersStorage;

public final class PushHandler {
    public final EcwidApplication application;
    public final AppState appState;
    public final ApiConfig.JsonReader dispatcher;
    public final NotificationPreferences featureFlags;
    public final PushConfig pushConfig;
    public final OrdersStorage pushManager;

    public PushHandler() {
        this(0);
    }

    // Reports a received new-order push to analytics when order notifications are enabled
    public final void trackNewOrderPush(String str) {
        OrdersStorage statsStore = this.pushManager;
        // The getClass() results here and below are discarded. Each call only throws
        // NullPointerException early if the reference is null.
        statsStore.getClass();
        // The lookup runs inside a user realm read, and a true result suppresses the event.
        boolean booleanValue = LegacyRealm.INSTANCE.readUserRealm(new OrderLookup(statsStore, str));
        NotificationPreferences notificationPreferences = this.featureFlags;
        notificationPreferences.getClass();
        boolean booleanValue2 = notificationPreferences.getOrdersNotificationEnabled();
        this.appState.getClass();
        // All three must hold: notifications on, lookup false, and AppState.testingUi not set. For
        // example, with notifications off nothing is tracked, whatever the lookup returns.
        if (booleanValue2 && !booleanValue && !AppState.testingUi.get()) {
            // This is read only after the checks pass, so suppressed pushes never query background
            // state.
            boolean isInBackground = this.application.isAppInBackground();
            this.pushConfig.getClass();
            PushConfig.analytics.getClass();
            // The order id and background flag are sent as string values, and String.valueOf turns
            // the flag into "true" or "false". PushConfig.analytics is only null-checked above;
            // the event goes through the static screenTracker().
            Analytics2.screenTracker().track(AnalyticsEvent.PUSH_RECEIVED, new Pair[]{TuplesKt.to(AnalyticsProperty.TYPE, PushValue.PUSH_NEW_ORDER), TuplesKt.to(AnalyticsProperty.ORDER_ID, new PropertyValue.StringValue(str)), TuplesKt.to(AnalyticsProperty.IS_IN_BACKGROUND, new PropertyValue.StringValue(String.valueOf(isInBackground)))});
        }
    }

    /**
     * The int argument is not read.
     */
    public PushHandler(int i) {
        EcwidApplication ecwidApplication = EcwidApplication.instance;
        AppState appState = AppState.INSTANCE;
        OrdersStorage statsStore = new OrdersStorage();
        ApiConfig.JsonReader apiDispatcher = ApiConfig.getGson();
        PushConfig pushConfig = PushConfig.INSTANCE;
        // Resolved from the global Koin container by class, with no qualifier and no parameters.
        NotificationPreferences notificationPreferences = (NotificationPreferences) KoinAccess.getKoin(GlobalContext.INSTANCE).get(Reflection.getOrCreateKotlinClass(NotificationPreferences.class), null, null);
        this.application = ecwidApplication;
        this.appState = appState;
        this.pushManager = statsStore;
        this.dispatcher = apiDispatcher;
        this.pushConfig = pushConfig;
        this.featureFlags = notificationPreferences;
    }
}
