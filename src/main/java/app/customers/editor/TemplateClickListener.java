/*
 * Two-mode click listener over a view-binding fragment template. Mode 0 casts the template to the
 * customer editor and posts the OpenGdrpLink effect through its view model. Any other mode casts
 * it to the passcode settings screen and toggles its fingerprint switch.
 */
package app.customers.editor;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.mvi.StateViewModel;

import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorFragment;
import com.ecwid.android.features.customers.editor.impl.ui.EditorEffect;
import com.ecwid.android.passcode.view.SettingsPassCodeFragment;
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate;

public final class TemplateClickListener implements View.OnClickListener {
    // Selects which kind of fragment this listener serves
    public final int mode;
    /**
     * Must be a CustomerEditorFragment for mode 0 and a SettingsPassCodeFragment otherwise. A
     * mismatch throws ClassCastException on click.
     */
    public final BaseViewBindingFragmentTemplate template;
    public TemplateClickListener(BaseViewBindingFragmentTemplate template, int mode) {
        this.mode = mode;
        this.template = template;
    }
    @Override
    public final void onClick(View view) {
        final BaseViewBindingFragmentTemplate template = this.template;
        switch (mode) {
            case 0:
                CustomerEditorFragment.Companion factory = CustomerEditorFragment.Companion;
                StateViewModel viewModel = ((CustomerEditorFragment) template).getViewModel();
                viewModel.postCommand(EditorEffect.OpenGdrpLink.INSTANCE);
                return;
            default:
                SwitchCompat fingerprintSwitch = ((SettingsPassCodeFragment) template).fingerprintSwitch;
                if (fingerprintSwitch == null) {
                    fingerprintSwitch = null;
                }
                // toggle() flips the switch and fires its checked-change listener, just as a tap
                // would.
                fingerprintSwitch.toggle();
                return;
        }
    }
}
