/*
 * Copies a plain-text price summary of the loaded order when its action fires. The store's summary
 * formatter appends the items total, shipping, handling fee, taxes, discount, the labelled total
 * and the coupon to one builder. The text is copied under the "total" label, and then the copied
 * toast is shown.
 */
package app.order.details;

import app.core2.ClipboardUtils;
import app.format.FormatterRegistry;
import app.listeners.OnActionListener;
import app.orders4.OrdersModel;
import app.orders.model.ShippingOption;
import com.ionos.ecommerce.R;
import app.taldalin.OrderSummaryFormatter;
import com.ecwid.android.data.orders.objects.Order;
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;
import orderevents.OrderDetails;
import ui.orderdetails.OrderDetailsPresenter;

/**
 * Implements OnActionListener rather than a View listener, so it is triggered through onAction
 * with no view argument.
 */
public final class OrderTotalCopyListener implements OnActionListener {
    public final OrderDetailsFragment fragment;

    public OrderTotalCopyListener(OrderDetailsFragment orderDetailsFragment) {
        this.fragment = orderDetailsFragment;
    }

    @Override
    public final void onAction() {
        OrderDetailsFragment orderDetailsFragment = this.fragment;
        OrderDetailsPresenter presenter = orderDetailsFragment.getPresenter();
        OrderDetails orderDetails = presenter.order;
        if (orderDetails != null) {
            OrderSummaryFormatter orderSummaryFormatter = OrdersModel.orderDetailsStore.summaryFormatter;
            // A null summary formatter throws here, before anything is appended.
            orderSummaryFormatter.getClass();
            StringBuilder sb = new StringBuilder();
            Order order = orderDetails.getOrder();
            ShippingOption shippingOption2 = order.shippingOption;
            // An order without a shipping option passes a null rate to appendShipping.
            Double shippingRate = shippingOption2 != null ? shippingOption2.shippingRate : null;
            // The order of the append calls below is the line order of the copied text; moving a
            // call moves its line.
            orderSummaryFormatter.appendItemsTotal(sb, order.subtotal);
            orderSummaryFormatter.appendShipping(sb, shippingRate);
            OrderSummaryFormatter.Companion.appendPriceLine(sb, order.handlingFeeInfo);
            OrderSummaryFormatter.Companion.appendTaxLines(sb, order.tax, orderDetails.getTaxes());
            orderSummaryFormatter.appendDiscount(sb, order.discount);
            Double d = order.total;
            sb.append(orderSummaryFormatter.getResources().getString(R.string.order_total));
            sb.append(" ");
            // The total is formatted by the shared currency formatter and follows the localised
            // total label and one space.
            sb.append(FormatterRegistry.currencyFormatter.apply(d));
            orderSummaryFormatter.appendCoupon(sb, order.discountCoupon, order.couponDiscount);
            ClipboardUtils.copyToClipboard("total", sb.toString());
        }
        OrderDetailsView orderDetailsView = presenter.view;
        if (orderDetailsView != null) {
            orderDetailsView.showCopiedToast();
        }
    }
}
