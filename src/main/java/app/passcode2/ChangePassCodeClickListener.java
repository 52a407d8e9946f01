/*
 * Click listener that makes the change-pass-code fragment run setupLayout each time the bound view
 * is clicked. The clicked view itself is ignored.
 */
package app.passcode2;

import android.view.View;

import com.ecwid.android.passcode.view.ChangePassCodeFragment;

public final class ChangePassCodeClickListener implements View.OnClickListener {
    public final ChangePassCodeFragment fragment;

    public ChangePassCodeClickListener(ChangePassCodeFragment changePassCodeFragment) {
        this.fragment = changePassCodeFragment;
    }

    @Override
    public final void onClick(View view) {
        ChangePassCodeFragment.Companion companion = ChangePassCodeFragment.Companion;
        this.fragment.setupLayout();
    }
}
