package app.product.details;

import app.api.AnalyticsTracker;
import app.modal2.NavigatorType;

public final class ProductDetailsRouter {
    public static void initialize() {
        AnalyticsTracker.track();
    }

    /**
     * Resolved once per instance, when constructed: the main (modal) router, which the product
     * screens are shown on.
     */
    public final AnalyticsTracker.DialogTracker router = AnalyticsTracker.getRouter(NavigatorType.MODAL);
}
