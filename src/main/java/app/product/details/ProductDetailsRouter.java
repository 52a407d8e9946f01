package app.product.details;

import app.api.AnalyticsTracker;
import app.api.NavigationRouter;

public final class ProductDetailsRouter {
    public static void initialize() {
        AnalyticsTracker.track();
    }

    /**
     * Resolved once per instance, by this class's name, when constructed.
     */
    public final AnalyticsTracker.DialogTracker router = NavigationRouter.forName("ProductDetailsRouter").router;
}
