/*
 * Declares one shared AppModule under the prefix "features/order/receipt". It depends on seven
 * other modules: domain, network, repository, storage, UI, utils and analytics.
 */
package app.order.receipt;

import app.auth3.AppModule;
import app.di10.AnalyticsFeature;
import app.di10.DomainFeature;
import app.di10.NetworkModule;
import app.di10.RepositoryGroup;
import app.di10.StorageGroup;
import app.di10.UiGroup;
import app.di10.UtilsFeature;

public final class ReceiptRoute extends AppModule {
    public static final ReceiptRoute receiptRoute = new ReceiptRoute(
            "features/order/receipt",
            new AppModule[]{
                    DomainFeature.INSTANCE,
                    NetworkModule.INSTANCE,
                    RepositoryGroup.REPOSITORY,
                    StorageGroup.STORAGE,
                    UiGroup.UI,
                    UtilsFeature.INSTANCE,
                    AnalyticsFeature.INSTANCE
            }
    );

    /**
     * Passes the prefix and the dependency array straight to AppModule.
     */
    public ReceiptRoute(String routePrefix, AppModule[] dependsOn) {
        super(routePrefix, dependsOn);
    }
}
