/*
 * Declares the order screens' shared module as one static INSTANCE. It depends on CommonFeature
 * and also lists the same eight modules that CommonFeature itself names.
 */
package features.order.common;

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

/**
 * The module that the order screens share, on which the order details depend.
 */
public final class OrderCommonFeature extends AppModule {
    /**
     * CommonFeature comes first, and its dependencies are repeated after it. Reading
     * CommonFeature.INSTANCE here initializes that class before this one finishes.
     */
    public static final OrderCommonFeature INSTANCE = new OrderCommonFeature("features/order/common", new AppModule[]{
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

    public OrderCommonFeature(String name, AppModule[] dependencies) {
        super(name, dependencies);
    }
}
