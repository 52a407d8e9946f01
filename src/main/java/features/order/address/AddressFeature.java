/*
 * Declares the order-address module as an AppModule named by its package path, with nine
 * dependency modules passed to AppModule in the order listed. The single INSTANCE is built when
 * the class loads.
 */
package features.order.address;

import app.auth3.AppModule;

import app.di10.AnalyticsFeature;
import app.di10.DomainFeature;
import app.di10.NetworkModule;
import app.di10.RepositoryGroup;
import app.di10.SelectionFeature;
import app.di10.StorageGroup;
import app.di10.UiGroup;
import app.di10.UtilsFeature;

import features.common.CommonFeature;

import org.jetbrains.annotations.NotNull;

public final class AddressFeature extends AppModule {
    @NotNull
    public static final AddressFeature INSTANCE = new AddressFeature("features/order/address", new AppModule[]{
            CommonFeature.INSTANCE,
            SelectionFeature.INSTANCE,
            DomainFeature.INSTANCE,
            NetworkModule.INSTANCE,
            RepositoryGroup.REPOSITORY,
            StorageGroup.STORAGE,
            UiGroup.UI,
            UtilsFeature.INSTANCE,
            AnalyticsFeature.INSTANCE
    });

    /**
     * The constructor is public, so other instances with different names or dependencies can be
     * created besides INSTANCE.
     */
    public AddressFeature(String name, AppModule[] dependencies) {
        super(name, dependencies);
    }
}
