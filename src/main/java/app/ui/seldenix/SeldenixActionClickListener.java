package app.ui.seldenix;

import android.view.View;

import com.ecwid.android.ui.seldenix.SeldenixEvent;
import com.ecwid.android.ui.seldenix.SeldenixFragment;

/**
 * Every click sends the same UpgradeClicked event, whatever view was clicked.
 */
public final class SeldenixActionClickListener implements View.OnClickListener {
    public final SeldenixFragment fragment;

    public SeldenixActionClickListener(SeldenixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The presenter is fetched at click time, not when the listener is built.
        fragment.getPresenter().onAction(SeldenixEvent.UpgradeClicked.INSTANCE);
    }
}
