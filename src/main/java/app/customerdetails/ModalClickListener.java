/*
 * Click handler that opens the customer's orders screen in the modal navigator, keyed by the view
 * model's customerId.
 */
package app.customerdetails;

import android.view.View;

import app.api.AnalyticsTracker;
import app.customer2.CustomerDetailsViewModel;
import app.modal2.NavigatorType;
import app.screens.CustomerEntityOrdersScreen;

import com.ecwid.android.customers.details.view.CustomerDetailsFragment;

public final class ModalClickListener implements View.OnClickListener {
    public final CustomerDetailsFragment fragment;

    public ModalClickListener(CustomerDetailsFragment fragment) {
        this.fragment = fragment;
    }


    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CustomerDetailsViewModel viewModel = this.fragment.getViewModel();
        // Unlike the email and phone handlers, this one logs nothing and never reads the loaded
        // customer; only the customerId field is used.
        AnalyticsTracker.getNavigator(NavigatorType.MODAL).forward(new CustomerEntityOrdersScreen(viewModel.customerId));
    }
}
