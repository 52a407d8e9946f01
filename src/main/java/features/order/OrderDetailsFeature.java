/*
 * Declares the order details module as one static AppModule instance. It has a path-like name and
 * a list of the modules it depends on, and both go to the AppModule base constructor.
 */
package features.order;

import app.auth3.AppModule;
import app.di10.AnalyticsFeature;
import app.di10.DomainFeature;
import app.di10.NetworkModule;
import app.di10.RepositoryGroup;
import app.di10.SelectionFeature;
import app.di10.StorageGroup;
import app.di10.UiGroup;
import app.di10.UtilsFeature;
import features.order.address.AddressFeature;
import features.order.common.OrderCommonFeature;

public final class OrderDetailsFeature extends AppModule {
  public OrderDetailsFeature(String moduleName, AppModule[] moduleDependencies) {
    super(moduleName, moduleDependencies);
  }

  /**
   * Address and common order features come first, followed by selection, domain, network,
   * repository, storage, UI, utility and analytics modules. The array is passed to the base class
   * in this order.
   */
  public static final OrderDetailsFeature DETAILS = new OrderDetailsFeature(
    "features/order/details",
    new AppModule[]{
      AddressFeature.INSTANCE,
      OrderCommonFeature.INSTANCE,
      SelectionFeature.INSTANCE,
      DomainFeature.INSTANCE,
      NetworkModule.INSTANCE,
      RepositoryGroup.REPOSITORY,
      StorageGroup.STORAGE,
      UiGroup.UI,
      UtilsFeature.INSTANCE,
      AnalyticsFeature.INSTANCE}
  );
}
