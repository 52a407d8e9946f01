package orderdetails;

import android.view.View;

import app.account2.StoreStateHolder;
import app.cartstate.CartDetailsHolder;
import app.orders4.OrdersModel;
import app.prilera.AbandonedCart;

import com.ecwid.android.data.orders.objects.PersonInfo;
import com.ecwid.android.prilera.details.view.AbandonedCartDetailsFragment;

/**
 * A tap on the customer's e-mail in an abandoned cart's details (kind 1, the only kind the screen makes): writes
 * to the cart's customer, greeted by the billing name (else the shipping name), as the contact sheet of an order
 * does. Nothing happens until the cart has loaded.
 */
public final class OrderUpdateCallback implements View.OnClickListener {
    public final AbandonedCartDetailsFragment fragment;
    public final int kind;

    public OrderUpdateCallback(AbandonedCartDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CartDetailsHolder holder = fragment.presenter.cartDetailsHolder;
        AbandonedCart cart = holder.cart;
        if (cart == null) {
            return;
        }
        PersonInfo person = holder.billingInfo != null ? holder.billingInfo : holder.shippingInfo;
        String name = person != null ? person.getName() : null;
        OrdersModel.emailSender.sendFeedbackEmail(cart.email, name, StoreStateHolder.StoreCodeHolder.Companion.getStoreCode());
    }
}
