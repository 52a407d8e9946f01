/*
 * Declares the order editor module under the name "features/order/editor", together with the
 * modules it needs, and exposes it as one shared INSTANCE.
 */
package app.order.editor;

import app.auth3.AppModule;
import app.di10.AnalyticsFeature;
import app.di10.DomainFeature;
import app.di10.MviModule;
import app.di10.NetworkModule;
import app.di10.RepositoryGroup;
import app.di10.SelectionFeature;
import app.di10.StorageGroup;
import app.di10.UiGroup;
import app.di10.UtilsFeature;
import features.order.address.AddressFeature;
import features.order.common.OrderCommonFeature;
import pelnero.OrderItemFeature;
import features.common.CommonFeature;

public final class OrderEditorFeature extends AppModule {

  /**
   * The dependency array is read when this class initializes, so each listed constant must already
   * be set; one that is still null at that point is passed to AppModule as null.
   */
  public static final OrderEditorFeature INSTANCE = new OrderEditorFeature("features/order/editor",
      new AppModule[]{
        OrderCommonFeature.INSTANCE,
        CommonFeature.INSTANCE,
        OrderItemFeature.INSTANCE,
        AddressFeature.INSTANCE,
        SelectionFeature.INSTANCE,
        MviModule.INSTANCE,
        DomainFeature.INSTANCE,
        NetworkModule.INSTANCE,
        RepositoryGroup.REPOSITORY,
        StorageGroup.STORAGE,
        UiGroup.UI,
        UtilsFeature.INSTANCE,
        AnalyticsFeature.INSTANCE
      });

  public OrderEditorFeature(String name, AppModule[] dependencies) {
    super(name, dependencies);
  }
}
