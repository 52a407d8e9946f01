/*
 * Serves two roles on one untyped target. As a long-click listener, the target is an abandoned
 * cart presenter listener. The cart's date, formatted as an order date, is copied to the clipboard
 * under the label "info", and the view is then dismissed. As an activity result callback, the
 * target is an order details fragment, and a successful result syncs that order's details again.
 */
package app.order.details;

import androidx.activity.result.ActivityResult;

import ralrelio.AbandonedCartSync;

import app.prilera.AbandonedCart;
import app.cardwidget.LongClickListener;
import app.cart.abandoned.AbandonedCartDetailsPresenter;
import app.core2.ClipboardUtils;
import app.format.FormatterRegistry;
import app.orders4.OrdersModel;

import app.cartstate.CartDetailsHolder;

import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;

import orderevents.OrderDetails;

import results.ResultCallback;

import ui.orderdetails.OrderDetailsPresenter;

public final class ShippingLabelResultListener implements ResultCallback, LongClickListener
{

    /**
     * Its required type depends on which method runs: AbandonedCartDetailsPresenter.Listener for
     * onLongClick and OrderDetailsFragment for onResult. A mismatch fails at the cast.
     */
    public final Object target;

    public ShippingLabelResultListener(Object target)
    {
        this.target = target;
    }

    @Override
    public void onLongClick()
    {
        AbandonedCartDetailsPresenter abandonedCartPresenter = ((AbandonedCartDetailsPresenter.Listener) target).presenter;
        AbandonedCartSync abandonedCartRepository = abandonedCartPresenter.cartRepository;
        CartDetailsHolder cartDetailsHolder = abandonedCartPresenter.cartDetailsHolder;
        AbandonedCart abandonedCart = cartDetailsHolder.cart;
        abandonedCartRepository.getClass();
        ClipboardUtils.copyToClipboard("info", FormatterRegistry.orderDateFormatter.formatOrderDate(abandonedCart.date));
        abandonedCartPresenter.view.dismiss();
    }

    @Override
    public void onResult(final Object o)
    {
        ActivityResult result = (ActivityResult) o;
        // Only when the result code is RESULT_OK (-1) are the order details synced again, and any
        // other value does nothing.
        boolean check = result.getResultCode() == -1;

        OrderDetailsFragment.Companion companion = OrderDetailsFragment.Companion;
        if (check) {
            OrderDetailsFragment fragment = (OrderDetailsFragment) target;
            OrderDetailsPresenter orderDetailsPresenter = fragment.getPresenter();
            // The logged check is always true here, because this line runs only inside the success
            // branch.
            orderDetailsPresenter.logger.log("onShippingLabelPayed check = " + true);
            OrderDetails order = orderDetailsPresenter.order;
            // Without a loaded order or an order id, the successful result triggers no sync.
            if (order != null) {
                String orderId = order.getOrderId();
                if (orderId != null) {
                    OrdersModel.syncOrderDetails2(orderId);
                }
            }
        }
    }

}
