/*
 * Declares the customers feature module and builds its single shared instance, COMMON, rooted at a
 * fixed path and requiring five other modules, all handed unchanged to the AppModule constructor.
 */
package app.customers;

import app.auth3.AppModule;
import app.di10.DomainFeature;
import app.di10.RepositoryGroup;
import app.di10.StorageGroup;
import app.di10.UiGroup;
import app.di10.UtilsFeature;

public final class CustomersModule extends AppModule {
    public static final CustomersModule COMMON;

    static {
        COMMON = new CustomersModule("features/customers/common", new AppModule[] {
                UiGroup.UI, UtilsFeature.INSTANCE, DomainFeature.INSTANCE, StorageGroup.STORAGE,
                RepositoryGroup.REPOSITORY
        });
    }

    public CustomersModule(final String root, final AppModule[] requires) {
        super(root, requires);
    }
}
