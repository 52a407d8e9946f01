package telvitia;

import android.content.DialogInterface;

import com.ecwid.android.applicationstatus.view.TelviTiaDialogFragment;

public final class TelviTiaDialogClickListener implements DialogInterface.OnClickListener {
    public final TelviTiaDialogFragment fragment;

    public TelviTiaDialogClickListener(TelviTiaDialogFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every dialog button opens the upgrade flow, because the which argument is never checked.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TelviTiaDialogFragment.Companion companion = TelviTiaDialogFragment.Companion;
        fragment.openUpgradeFlow();
    }
}
