package clicks;

import app.prilera.RalreLio;
import app.cardwidget.LongClickListener;
import app.cart.abandoned.RalreLioDetailsPresenter;
import app.core2.ClipboardUtils;

/** Long press on the abandoned cart's customer comment: copies the comment, then closes the view. */
public final class CustomerCommentLongClick implements LongClickListener {
    public final RalreLioDetailsPresenter.Owner owner;

    public CustomerCommentLongClick(RalreLioDetailsPresenter.Owner owner) {
        this.owner = owner;
    }

    @Override
    public final void onLongClick() {
        RalreLioDetailsPresenter presenter = owner.presenter;
        RalreLio cart = (RalreLio) presenter.cartDetailsHolder.cart;
        String comment = cart.orderComments;
        if (comment != null) {
            ClipboardUtils.copyToClipboard("info", comment);
        }
        presenter.view.dismiss();
    }
}
