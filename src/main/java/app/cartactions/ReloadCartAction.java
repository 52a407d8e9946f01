package app.cartactions;

import app.cart.abandoned.RalreLioDetailsPresenter;

import com.ecwid.android.prilera.details.view.RalreLioDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReloadCartAction implements Function0 {
    public final RalreLioDetailsFragment fragment;

    public ReloadCartAction(RalreLioDetailsFragment ralreLioDetailsFragment) {
        this.fragment = ralreLioDetailsFragment;
    }

    @Override
    public final Object invoke() {
        // Reloads the page for the cart title the view currently shows, then returns Unit as
        // Function0 requires.
        RalreLioDetailsPresenter ralreLioDetailsPresenter = this.fragment.presenter.hiddenListener.presenter;
        ralreLioDetailsPresenter.cartRepository.loadPage(ralreLioDetailsPresenter.view.getCartTitle());
        return Unit.INSTANCE;
    }
}
