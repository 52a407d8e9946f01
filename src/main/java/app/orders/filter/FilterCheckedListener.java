package app.orders.filter;

import android.widget.CompoundButton;

import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersFragment;

/**
 * Writes the switch state into the last settings flag. All other arguments are left at their
 * defaults.
 */
public final class FilterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final FilterOrdersFragment fragment;

    public FilterCheckedListener(FilterOrdersFragment filterOrdersFragment) {
        this.fragment = filterOrdersFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        FilterOrdersFragment.Companion companion = FilterOrdersFragment.Companion;
        // Every change of the check, on or off, triggers a settings update.
        FilterOrdersViewModel.updateSettings$default(this.fragment.getViewModel(), null, null, null, null, null, null, null, false, null, null, false, false, false, isChecked, 8191);
    }
}
