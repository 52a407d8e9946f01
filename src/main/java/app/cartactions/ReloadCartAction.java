/*
 * A Kotlin callback that reloads the abandoned cart by asking the repository to load the page for
 * the title currently shown in the view. It reaches the details presenter through the fragment's
 * presenter and its hidden listener, and returns Unit as Function0 requires.
 */
package app.cartactions;

import app.cart.abandoned.AbandonedCartDetailsPresenter;

import com.ecwid.android.prilera.details.view.AbandonedCartDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReloadCartAction implements Function0 {
    public final AbandonedCartDetailsFragment fragment;

    public ReloadCartAction(AbandonedCartDetailsFragment abandonedCartDetailsFragment) {
        this.fragment = abandonedCartDetailsFragment;
    }

    @Override
    public final Object invoke() {
        AbandonedCartDetailsPresenter abandonedCartDetailsPresenter = this.fragment.presenter.hiddenListener.presenter;
        abandonedCartDetailsPresenter.cartRepository.loadPage(abandonedCartDetailsPresenter.view.getCartTitle());
        return Unit.INSTANCE;
    }
}
