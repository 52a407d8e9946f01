/*
 * Turns a billing-period update event into an app-wide ProductUpdated event on the default
 * EventBus, carrying the product id, the updated product and the edited data. It ignores every
 * other ProductBillingEvent subtype.
 */
package app.billing.period;

import mvi.ActionHandler;

import org.greenrobot.eventbus.EventBus;

import com.ecwid.android.data.products.objects.Product;
import com.ecwid.android.data.products.objects.ProductEditedData;

import app.products.events.ProductUpdated;

public final class BillingPeriodEventHandler
        extends ActionHandler<ProductBillingEvent> {
    @Override
    public void handle(ProductBillingEvent productBillingEvent) {
        ProductBillingEvent productBillingEvent2 = productBillingEvent;
        if (productBillingEvent2 instanceof ProductBillingEvent.ProductBillingPeriodUpdated) {
            ProductBillingEvent.ProductBillingPeriodUpdated periodUpdated = (ProductBillingEvent.ProductBillingPeriodUpdated) productBillingEvent2;
            EventBus eventBus = EventBus.getDefault();
            Product updatedProduct = periodUpdated.getUpdatedProduct();
            ProductEditedData data = periodUpdated.getData();
            long productId = periodUpdated.getProductId();
            // Any subscriber registered on the default bus receives this, such as
            // ProductFilesPresenterImpl while its view is attached; that presenter keeps the
            // product only when the id matches its own.
            eventBus.post(new ProductUpdated(productId, updatedProduct, data));
        }
    }

    public BillingPeriodEventHandler(Class clazz) {
        super(clazz);
    }
}
