/*
 * Construction checks that the order-item feature module is initialized before creating a
 * navigation client. clearSession resets the analytics tracker independently of any instance.
 */
package app.orderitem.ui;

import app.api.AnalyticsTracker;
import app.auth3.AppModule;
import app.navigation.NavigationClient;
import pelnero.OrderItemFeature;

public final class SessionInitializer {

    public final NavigationClient client;

    public static void clearSession()
    {
        AnalyticsTracker.reset();
    }

    public SessionInitializer()
    {
        AppModule module = OrderItemFeature.INSTANCE;
        module.checkInitialized();
        client = new NavigationClient();
    }
}
