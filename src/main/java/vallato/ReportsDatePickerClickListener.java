/*
 * On click, marks the presenter as saving and then, if the fragment has both a fragment manager
 * and an activity, opens the reports date-picker dialog. Before showing it, it obtains the reports
 * view model for the activity and passes the initial date as epoch milliseconds under "date". It
 * wires in a ReportsDatePickedListener for this fragment, option and dropdown, and shows the
 * dialog under the tag "date_picker_dialog".
 */
package vallato;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.reports6.ReportsArgs;
import app.reports6.ReportsViewModelProvider;
import source.ArgsSource;

import com.ecwid.android.data.products.objects.ProductOption;
import com.ecwid.android.features.order.pelnero.orderitem.view.OrderItemFragment;
import com.ecwid.android.general.dates.ReportsDatePickerDialogFragment;
import com.ecwid.android.uikit.widgets.dropdown.DropdownWidget;

import java.util.Date;

public final class ReportsDatePickerClickListener implements View.OnClickListener {
    public final DropdownWidget dropdown;
    public final Date initialDate;
    public final OrderItemFragment orderItemFragment;
    public final ProductOption productOption;

    public ReportsDatePickerClickListener(OrderItemFragment orderItemFragment, ProductOption productOption, Date date, DropdownWidget dropdownWidget) {
        this.orderItemFragment = orderItemFragment;
        this.productOption = productOption;
        this.initialDate = date;
        this.dropdown = dropdownWidget;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OrderItemFragment orderItemFragment = this.orderItemFragment;
        // This runs before the checks below, so the presenter enters its saving state even when no
        // dialog ends up shown.
        orderItemFragment.presenter.startSaving();
        FragmentManager fragmentManager = orderItemFragment.getFragmentManager();
        // The dialog needs both a manager to show in and a host activity for the reports view
        // model; without either the click ends here.
        if (fragmentManager != null) {
            FragmentActivity activity = orderItemFragment.getActivity();
            if (activity != null) {
                ReportsViewModelProvider.getReportsViewModel(activity, new ReportsArgs(new ArgsSource()));
                Bundle bundle = new Bundle();
                Date date = this.initialDate;
                // With no initial date the "date" key is left out of the bundle rather than stored
                // as a placeholder value.
                if (date != null) {
                    // Date.getTime() gives milliseconds since the epoch, stored as a long.
                    bundle.putLong("date", date.getTime());
                }
                ReportsDatePickerDialogFragment reportsDatePickerDialogFragment = new ReportsDatePickerDialogFragment();
                reportsDatePickerDialogFragment.setArguments(bundle);
                // The listener is set on the dialog, not passed in the arguments bundle. It
                // carries this fragment, option and dropdown so the chosen date updates this row.
                reportsDatePickerDialogFragment.setDateListener(new ReportsDatePickedListener(orderItemFragment, this.productOption, this.dropdown));
                // The tag names this dialog in the fragment manager, so it can be found again with
                // findFragmentByTag.
                reportsDatePickerDialogFragment.show(fragmentManager, "date_picker_dialog");
            }
        }
    }
}
