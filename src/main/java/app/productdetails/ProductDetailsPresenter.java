/*
 * A presenter for a product-sharing view that receives loaded product details from the default
 * EventBus on the main thread. An event is applied only when a view is attached and its product id
 * equals the event's. An event with a null product is ignored. onDestroy unregisters from the bus
 * before the base teardown runs.
 */
package app.productdetails;

import app.presenter.BasePresenter;
import app.product.model.ProductDetails;
import app.product.sync.ProductsModel;
import app.sharing.view.ProductSharingHost;

import com.ecwid.android.data.products.objects.Product;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class ProductDetailsPresenter extends BasePresenter<ProductSharingHost> {
    public final ProductsModel dispatcher = ProductsModel.INSTANCE;

    @Override
    public void onDestroy() {
        // Unregistering first stops events from reaching this presenter after teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductDetailsLoaded(ProductDetails productDetails) {
        ProductSharingHost currentView = this.view;
        if (currentView != null && currentView.getProductId() == productDetails.productId) {
            Product product = productDetails.product;
            if (product != null) {
                // Kept as the product's details, which the share actions read.
                dispatcher.storeProductDetails(product);
                // The view is read again after the details are stored, and the product is set on
                // it only if it is still attached.
                ProductSharingHost targetView = this.view;
                if (targetView != null) {
                    targetView.setProduct(product);
                }
            }
        }
    }
}
