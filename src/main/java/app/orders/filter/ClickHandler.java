/*
 * Routes a click to one of two actions chosen by kind. Kind 0 treats the target as a
 * FilteredOrdersListFragment and opens the save-filter dialog with its presenter's current filter
 * settings. Any other kind treats the target as a OneLinePriceInputView, focuses it and shows the
 * keyboard. The target is held as Object, so a kind paired with the wrong target type fails with a
 * ClassCastException only when the view is clicked.
 */
package app.orders.filter;

import android.view.View;

import com.ecwid.android.data.orders.objects.FilterStoreOrdersSettings;
import com.ecwid.android.ui.orders.filterorders.ui.FilterOrdersSaveFilterFragment;
import com.ecwid.android.ui.orders.filterorders.ui.FilteredOrdersListFragment;
import com.ecwid.android.uikit.widgets.OneLinePriceInputView;

import arguments.ArgumentProperty;
import kotlin.reflect.KProperty;

import app.orders4.OrdersModel;
import filterorders.FilterOrdersPresenter;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the save-filter dialog, any other value for the price
     * input.
     */
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                {
                    FilteredOrdersListFragment.Companion companion = FilteredOrdersListFragment.Companion;
                    FilterOrdersSaveFilterFragment.Companion saveDialogCompanion = FilterOrdersSaveFilterFragment.Companion;
                    FilteredOrdersListFragment fragment = (FilteredOrdersListFragment) target;
                    FilterOrdersPresenter presenter = fragment.presenter;
                    FilterStoreOrdersSettings filterSettings = presenter.filterSettings;
                    // Copies the presenter's settings but takes the sort settings OrdersModel
                    // currently holds, so the dialog gets the present sort order with the name,
                    // store id and filter unchanged. With no settings on the presenter, null is
                    // passed to the dialog.
                    FilterStoreOrdersSettings settings = filterSettings != null
                            ? filterSettings.copy(filterSettings.getFilterName(), filterSettings.getStoreId(), OrdersModel.sortSettings.get(), filterSettings.getFilter())
                            : null;
                    saveDialogCompanion.getClass();
                    FilterOrdersSaveFilterFragment dialog = new FilterOrdersSaveFilterFragment();
                    // The settings go into the dialog's arguments (its filter_orders_settings property)
                    // before show(), so the dialog has them when it starts.
                    new ArgumentProperty<FilterStoreOrdersSettings>("filter_orders_settings").setValue(dialog, settings);
                    // Shown on the child fragment manager, so the dialog is tied to this fragment
                    // rather than to the activity.
                    dialog.show(fragment.getChildFragmentManager(), "tag_filter_orders_save_dialog");
                    return;
                }
            // Every kind other than 0 lands here, so the target must then be a
            // OneLinePriceInputView.
            default:
                {
                    int colorLabelPrimary = OneLinePriceInputView.COLOR_LABEL_PRIMARY;
                    ((OneLinePriceInputView) target).focusAndShowKeyboard();
                    return;
                }
        }
    }
}
