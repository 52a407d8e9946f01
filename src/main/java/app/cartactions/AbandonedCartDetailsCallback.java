/*
 * A Kotlin one-argument function for a cart line of the abandoned cart details screen. When
 * invoked, it copies the line to the clipboard through CartRepository and then dismisses the view
 * of the presenter that it reaches through the fragment it keeps.
 */
package app.cartactions;

import app.cart.abandoned.AbandonedCartDetailsPresenter;
import app.cart.repository.CartRepository;
import app.orders.mapping.OrderItem;

import com.ecwid.android.prilera.details.view.AbandonedCartDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AbandonedCartDetailsCallback implements Function1 {
    public final AbandonedCartDetailsFragment fragment;

    public AbandonedCartDetailsCallback(AbandonedCartDetailsFragment abandonedCartDetailsFragment) {
        this.fragment = abandonedCartDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Anything passed in that is not an OrderItem throws ClassCastException here.
        OrderItem orderItem = (OrderItem) obj;
        AbandonedCartDetailsPresenter abandonedCartDetailsPresenter = this.fragment.presenter.syncListenerHolder.presenter;
        CartRepository.copyActions.copyItem(orderItem);
        abandonedCartDetailsPresenter.view.dismiss();
        return Unit.INSTANCE;
    }
}
