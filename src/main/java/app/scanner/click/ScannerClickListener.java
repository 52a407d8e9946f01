/*
 * Click listener tied to one BaseScannerFragment. Each click calls that fragment's setupLayout, so
 * every view using this listener reruns the same layout setup.
 */
package app.scanner.click;

import android.view.View;

import com.ecwid.android.ui.scanner.base.BaseScannerFragment;

public final class ScannerClickListener implements View.OnClickListener {
    public final BaseScannerFragment fragment;

    public ScannerClickListener(BaseScannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BaseScannerFragment.Companion companion = BaseScannerFragment.Companion;
        fragment.setupLayout();
    }
}
