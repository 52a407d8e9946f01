package app.orders.filter;

import android.widget.CompoundButton;

import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment;

public final class FilterOrdersSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final FilterOrdersFragment fragment;

    public FilterOrdersSwitchListener(FilterOrdersFragment filterOrdersFragment) {
        this.fragment = filterOrdersFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean z) {
        FilterOrdersFragment.Companion companion = FilterOrdersFragment.Companion;
        // The checked state goes in the twelfth setting argument. CheckboxClickListener uses the
        // thirteenth, with a different trailing int.
        FilterOrdersViewModel.updateSettings(this.fragment.getViewModel(), null, null, null, null, null, null, null, false, null, null, false, z, false, false, 14335);
    }
}
