/*
 * Click handler that opens an email to the customer shown in the fragment. It logs the click,
 * takes the loaded customer from the fragment's view model, and hands the address, the name and
 * the current store code to the shared email sender.
 */
package app.customerdetails;

import android.view.View;

import app.account2.StoreStateHolder;
import app.contacts.Customer;
import app.customer2.CustomerDetailsViewModel;
import app.orders4.OrdersModel;

import com.ecwid.android.customers.details.view.CustomerDetailsFragment;

public final class EmailClickListener implements View.OnClickListener {
    public final CustomerDetailsFragment fragment;

    public EmailClickListener(CustomerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CustomerDetailsViewModel viewModel = this.fragment.getViewModel();
        viewModel.logger.log("onEmailClick");
        Customer customer = viewModel.getCustomer();
        // If no customer is loaded yet, the click does nothing.
        if (customer == null) return;
        OrdersModel.emailSender.sendFeedbackEmail(customer.getEmail(), customer.getName(), StoreStateHolder.StoreCodeHolder.Companion.getStoreCode());
    }
}
