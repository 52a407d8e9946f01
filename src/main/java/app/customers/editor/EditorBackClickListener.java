/*
 * Click listener that, on each click, passes the EnableSecondFlagUpdate instance to the customer
 * editor view model's updateState.
 */
package app.customers.editor;

import android.view.View;

import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorFragment;
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorViewModel;

public final class EditorBackClickListener implements View.OnClickListener {
    public final CustomerEditorFragment fragment;

    public EditorBackClickListener(CustomerEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CustomerEditorFragment.Companion factory = CustomerEditorFragment.Companion;
        // The view model is looked up at click time rather than stored, so the listener uses
        // whatever the fragment returns then.
        CustomerEditorViewModel viewModel = fragment.getViewModel();
        viewModel.updateState(EnableSecondFlagUpdate.INSTANCE);
    }
}
