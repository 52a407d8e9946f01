/*
 * Click listener for the editor's save action. It saves nothing itself; it only sends an effect
 * through the view model.
 */
package app.customers.editor;

import android.view.View;

import app.mvi.StateViewModel;

import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorFragment;
import com.ecwid.android.features.customers.editor.impl.ui.EditorEffect;

public final class EditorSaveClickListener implements View.OnClickListener {
    public final CustomerEditorFragment fragment;

    public EditorSaveClickListener(CustomerEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CustomerEditorFragment.Companion factory = CustomerEditorFragment.Companion;
        StateViewModel viewModel = fragment.getViewModel();
        // The view model is used as the generic StateViewModel. Whatever consumes the
        // SaveCustomerRequested effect does the actual save.
        viewModel.sendEffect(EditorEffect.SaveCustomerRequested.INSTANCE);
    }
}
