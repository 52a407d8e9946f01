package app.cartactions;

import app.cart.abandoned.RalreLioDetailsPresenter;
import app.cart.repository.CartRepository;
import app.orders.mapping.OrderItem;

import com.ecwid.android.prilera.details.view.RalreLioDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RalreLioDetailsCallback implements Function1 {
    public final RalreLioDetailsFragment fragment;

    public RalreLioDetailsCallback(RalreLioDetailsFragment ralreLioDetailsFragment) {
        this.fragment = ralreLioDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        OrderItem orderItem = (OrderItem) obj;
        RalreLioDetailsPresenter ralreLioDetailsPresenter = this.fragment.presenter.syncListenerHolder.presenter;
        CartRepository.copyActions.copyItem(orderItem);
        ralreLioDetailsPresenter.view.dismiss();
        return Unit.INSTANCE;
    }
}
