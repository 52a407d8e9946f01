/*
 * Turns each click on the view it is set on into the single UpgradeClicked action for the upsell
 * fragment's presenter.
 */
package app.ui.seldenix;

import android.view.View;

import com.ecwid.android.ui.seldenix.UpsellEvent;
import com.ecwid.android.ui.seldenix.UpsellFragment;

public final class UpsellActionClickListener implements View.OnClickListener {
    public final UpsellFragment fragment;

    public UpsellActionClickListener(UpsellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The presenter is read from the fragment on every click rather than kept here.
        fragment.getPresenter().onAction(UpsellEvent.UpgradeClicked.INSTANCE);
    }
}
