package orderdetails;

import android.view.View;

import com.ecwid.android.prilera.details.view.AbandonedCartDetailsFragment;

/**
 * The delete button of an abandoned cart's details (kind 1, the only kind the screen makes): asks to confirm the
 * deletion; the confirmation hides the cart.
 */
public final class TaxDto implements View.OnClickListener {
    public final AbandonedCartDetailsFragment fragment;
    public final int kind;

    public TaxDto(AbandonedCartDetailsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.showLoading();
    }
}
