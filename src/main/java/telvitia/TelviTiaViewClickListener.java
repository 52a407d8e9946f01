package telvitia;

import android.view.View;

import com.ecwid.android.applicationstatus.view.TelviTiaDialogFragment;

/**
 * A click on any view this listener is attached to opens the fragment's upgrade flow.
 */
public final class TelviTiaViewClickListener implements View.OnClickListener {
    public final TelviTiaDialogFragment fragment;

    public TelviTiaViewClickListener(TelviTiaDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TelviTiaDialogFragment.Companion companion = TelviTiaDialogFragment.Companion;
        fragment.openUpgradeFlow();
    }
}
