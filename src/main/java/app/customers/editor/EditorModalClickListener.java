/*
 * Click listener that opens the contact field selector as a modal.
 */
package app.customers.editor;

import android.view.View;

import app.modal2.NavigatorType;

import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorFragment;
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorViewModel;

import contacts.ContactFieldSelectorFactory;

public final class EditorModalClickListener implements View.OnClickListener {
    public final CustomerEditorFragment fragment;

    public EditorModalClickListener(CustomerEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CustomerEditorFragment.Companion factory = CustomerEditorFragment.Companion;
        CustomerEditorViewModel viewModel = fragment.getViewModel();
        // The path goes from the view model's router to its inner router, which supplies the
        // navigator for the MODAL type. That navigator then opens the ContactFieldSelectorFactory
        // instance.
        viewModel.router.router.navigator(NavigatorType.MODAL).open(ContactFieldSelectorFactory.INSTANCE);
    }
}
