package app.cartactions;

import app.prilera.RalreLio;
import app.cardwidget.LongClickListener;
import app.cart.abandoned.RalreLioDetailsPresenter;
import app.core2.ClipboardUtils;

public final class ErrorInfoCallback implements LongClickListener {
    public final RalreLioDetailsPresenter.Owner owner;

    public ErrorInfoCallback(RalreLioDetailsPresenter.Owner owner) {
        this.owner = owner;
    }

    @Override
    public final void onLongClick() {
        RalreLioDetailsPresenter pres = owner.presenter;
        // Expects the holder to already contain an RalreLio, otherwise the cast throws.
        RalreLio cart = (RalreLio) pres.cartDetailsHolder.cart;
        
        String info = cart.email;
        if (info != null) {
            ClipboardUtils.copyToClipboard("info", info);
        }
        
        // Dismissed even when there was no error info to copy.
        pres.view.dismiss();
    }
}
