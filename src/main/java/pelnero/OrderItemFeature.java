/*
 * Declares the order item feature as an AppModule at path "features/order/pelnero" with seven
 * dependency modules: UI, utilities, domain, storage, analytics, repository and site settings.
 */
package pelnero;

import app.auth3.AppModule;
import app.di10.AnalyticsFeature;
import app.di10.DomainFeature;
import app.di10.RepositoryGroup;
import app.di10.StorageGroup;
import app.di10.UiGroup;
import app.di10.UtilsFeature;

import app.di4.SiteSettingsFeature;

public final class OrderItemFeature extends AppModule {
    /**
     * Single shared instance; its dependency array is fixed here when the class loads.
     */
    public static final OrderItemFeature INSTANCE = new OrderItemFeature("features/order/pelnero",
            new AppModule[]{UiGroup.UI, UtilsFeature.INSTANCE, DomainFeature.INSTANCE, StorageGroup.STORAGE, AnalyticsFeature.INSTANCE, RepositoryGroup.REPOSITORY, SiteSettingsFeature.feature});

    public OrderItemFeature(String path, AppModule[] dependencies) {
        super(path, dependencies);
    }
}
