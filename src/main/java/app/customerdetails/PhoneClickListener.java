/*
 * Click handler that logs the tap, then passes a string from the fragment's loaded customer to
 * PhoneDialer.dialPhone.
 */
package app.customerdetails;

import android.view.View;

import app.contacts.Customer;
import app.core2.PhoneDialer;
import app.customer2.CustomerDetailsViewModel;

import com.ecwid.android.customers.details.view.CustomerDetailsFragment;

public final class PhoneClickListener implements View.OnClickListener {
    public final CustomerDetailsFragment fragment;

    public PhoneClickListener(CustomerDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        CustomerDetailsViewModel viewModel = this.fragment.getViewModel();
        viewModel.logger.log("onPhoneClick");
        // Two guards end the click silently: no customer is loaded, or primaryEmail() returns
        // null. The dialer is called with that string only when both pass.
        Customer customer = viewModel.getCustomer();
        if (customer == null) return;
        String phone = customer.primaryEmail();
        if (phone == null) return;
        PhoneDialer.dialPhone(phone);
    }
}
