/*
 * Checked-change listener for a switch in the customer editor. It either writes the new boolean
 * through the view model or posts an upgrade-dialog command, depending on the country registry.
 */
package app.customers.editor;

import android.widget.CompoundButton;

import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorFragment;
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorViewModel;
import com.ecwid.android.features.customers.editor.impl.ui.EditorEffect;

public final class EditorToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final CustomerEditorFragment fragment;

    public EditorToggleListener(CustomerEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CustomerEditorFragment.Companion factory = CustomerEditorFragment.Companion;
        CustomerEditorFragment fragment = this.fragment;
        // The fragment and its view model are read on each change event, not kept from
        // construction.
        CustomerEditorViewModel viewModel = fragment.getViewModel();
        // Tax exemption can only be changed when the feature is available, otherwise offer an upgrade
        if (viewModel.countryRegistry.isTaxExempt()) {
            viewModel.updateField(z, TaxesFieldLambda.INSTANCE, SetBooleanFieldLambda.INSTANCE);
        } else {
            // In this branch the value z is discarded, so the view model field is left unchanged.
            viewModel.postCommand(EditorEffect.ShowCustomerTaxExemptionUpgradeDialog.INSTANCE);
        }
    }
}
