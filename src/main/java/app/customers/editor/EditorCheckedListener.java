/*
 * Checked-change listener that forwards each new checked state to the customer editor view model
 * as a field update.
 */
package app.customers.editor;

import android.widget.CompoundButton;

import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorFragment;
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorViewModel;

public final class EditorCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final CustomerEditorFragment fragment;

    public EditorCheckedListener(CustomerEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        CustomerEditorFragment.Companion factory = CustomerEditorFragment.Companion;
        CustomerEditorViewModel viewModel = fragment.getViewModel();
        // The new value is passed as is, without comparing it with the current state.
        // CustomerRecordDateGetter and CustomerRecordFlagUpdater are passed as the getter and
        // updater pair for that field.
        viewModel.updateField(isChecked, CustomerRecordDateGetter.INSTANCE, CustomerRecordFlagUpdater.INSTANCE);
    }
}
