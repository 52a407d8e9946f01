/*
 * Builds a plain-text summary of an abandoned cart's totals on long click, copies it to the
 * clipboard under the label total, and then closes the view. Lines are appended in a fixed order
 * to one StringBuilder: items subtotal, shipping, taxes, discount, handling fee, the order total,
 * then the coupon. Each cart field is read behind a null check, so a missing cart still produces a
 * summary, with nulls passed to the formatter.
 */
package app.cartactions;

import app.prilera.AbandonedCart;
import app.prilera.AbandonedCartLoadedEvent;
import app.taldalin.OrderSummaryFormatter;
import app.cardwidget.LongClickListener;
import app.cart.abandoned.AbandonedCartDetailsPresenter;
import app.core2.ClipboardUtils;
import app.format.FormatterRegistry;
import app.di10.AppResources;
import app.orders.model.ShippingOption;
import com.ionos.ecommerce.R;

import com.ecwid.android.data.melmevel.objects.DiscountCoupon;

public final class CartTotalsAction implements LongClickListener {
    public final AbandonedCartDetailsPresenter.CartActions parent;

    public CartTotalsAction(AbandonedCartDetailsPresenter.CartActions cartActions) {
        this.parent = cartActions;
    }

    @Override
    public void onLongClick() {
        AbandonedCartDetailsPresenter presenter = this.parent.presenter;
        // The holder's totals are cast to the loaded-cart event, which carries both the cart and
        // its item taxes. The cast fails if any other type is stored there.
        AbandonedCartLoadedEvent totals = (AbandonedCartLoadedEvent) presenter.cartDetailsHolder.totals;
        OrderSummaryFormatter formatter = new OrderSummaryFormatter();
        StringBuilder builder = new StringBuilder();
        AbandonedCart cart = totals.cart;
        ShippingOption shippingOption;
        Double shippingRate;
        // The shipping rate is null when either the cart or its shipping option is missing.
        if (cart != null && (shippingOption = cart.shippingOption) != null) {
            shippingRate = shippingOption.shippingRate;
        } else {
            shippingRate = null;
        }
        DiscountCoupon coupon = cart != null ? cart.discountCoupon : null;
        formatter.appendItemsTotal(builder, cart != null ? cart.subtotal : null);
        formatter.appendShipping(builder, shippingRate);
        OrderSummaryFormatter.Companion.appendTaxLines(builder, cart != null ? cart.totalWithoutTax : null, totals.itemsTaxes);
        formatter.appendDiscount(builder, cart != null ? cart.discount : null);
        OrderSummaryFormatter.Companion.appendPriceLine(builder, cart != null ? cart.handlingFee : null);
        Double total = cart != null ? cart.total : null;
        // The total line is the localized label, a space, and the total run through the shared
        // currency formatter.
        builder.append(AppResources.INSTANCE.getString(R.string.order_total));
        builder.append(" ");
        builder.append(FormatterRegistry.currencyFormatter.apply(total));
        formatter.appendCoupon(builder, coupon, cart != null ? cart.couponDiscount : null);
        // The view is dismissed only after the text is on the clipboard.
        ClipboardUtils.copyToClipboard("total", builder.toString());
        presenter.view.dismiss();
    }
}
