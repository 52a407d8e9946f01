/*
 * One listener class serves two screens, chosen by the type given at construction. Type 0 treats
 * the fragment as the out-of-stock settings screen: it sets the preorder mode to HIDE and rebuilds
 * the layout. Any other type treats the fragment as an order item screen. When the current item
 * has a product id, it records a timing trace and opens that product's details in a modal
 * navigator. Each branch casts the fragment, so the fragment passed in must match the type.
 */
package app.outofstock;

import android.view.View;

import com.ecwid.android.data.products.objects.Product;
import com.ecwid.android.features.order.pelnero.orderitem.view.OrderItemFragment;
import com.ecwid.android.features.products.outofstock.OutOfStockSettingsFragment;
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate;

import app.api.AnalyticsTracker;
import monitoring.Messages;
import app.modal2.NavigatorType;
import app.orderitem.ui.OrderItemPresenter;
import app.orders.mapping.OrderItem;
import app.orders.mapping.OrderItemState;
import app.perf.TimedTrace;
import app.screens.ProductDetailsPagerScreen;

public final class OutOfStockClickListener implements View.OnClickListener {
    /**
     * Read on every click. The fragment's real class must fit the branch this value selects, or
     * the cast throws ClassCastException.
     */
    public final int type;
    public final BaseViewBindingFragmentTemplate fragment;

    public OutOfStockClickListener(BaseViewBindingFragmentTemplate baseViewBindingFragmentTemplate, int i) {
        this.type = i;
        this.fragment = baseViewBindingFragmentTemplate;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 hides out-of-stock products; any other type opens the product of an order item.
        switch (this.type) {
            case 0:
                OutOfStockSettingsFragment.Companion companion = OutOfStockSettingsFragment.Companion;
                OutOfStockSettingsFragment outOfStockSettingsFragment = (OutOfStockSettingsFragment) this.fragment;
                ((ProductCache) outOfStockSettingsFragment.viewModelLazy.getValue()).setPreorderMode(Product.PreorderMode.HIDE);
                outOfStockSettingsFragment.setupLayout();
                return;
            default:
                OrderItemPresenter orderItemPresenter = ((OrderItemFragment) this.fragment).presenter;
                OrderItemState orderItemState = orderItemPresenter.currentItem;
                // Each of the three null checks ends the click quietly: with no current item, no
                // order item or no product id, nothing is traced or opened.
                if (orderItemState != null) {
                    OrderItem orderItem = orderItemState.item;
                    if (orderItem != null) {
                        Long variantId = orderItem.getProductId();
                        if (variantId != null) {
                            long longValue = variantId.longValue();
                            TimedTrace trace = orderItemPresenter.trace;
                            // The trace receives the boxed id, while the details screen below
                            // receives the unboxed longValue. Both come from the same product id.
                            trace.productId = variantId;
                            trace.trace = Messages.create("Product details opened");
                            // Calling getClass on router throws NullPointerException if it is
                            // null, before any navigation. The result itself is discarded.
                            orderItemPresenter.router.getClass();
                            AnalyticsTracker.INSTANCE.getClass();
                            // Navigation goes through the shared tracker's MODAL navigator, not
                            // through the presenter's router.
                            AnalyticsTracker.getNavigator(NavigatorType.MODAL).open(new ProductDetailsPagerScreen(longValue));
                        }
                    }
                }
                return;
        }
    }
}
