/*
 * Holds what the contact-customer sheet's click listeners read. The state field supplies the
 * customer's phone, name, email and order id, and fragment is the dialog that the listeners
 * dismiss after acting.
 */
package app.contact;

import app.binding.Bindable;
import app.orders4.OrdersModel;
import analytics.AnalyticsHolder;

import com.ecwid.android.ui.order.contactcustomer.ContactCustomerBottomSheetFragment;

public final class ContactCustomerPresenter implements Bindable<Object> {

    public final OrdersModel repository;

    public final AnalyticsHolder analytics;

    public ContactCustomerState state;

    public ContactCustomerBottomSheetFragment fragment;

    public ContactCustomerPresenter() {
        this.repository = OrdersModel.INSTANCE;
        this.analytics = new AnalyticsHolder();
        // The state starts with all four values null, so the listeners skip dialing and messaging
        // until the state is replaced.
        this.state = new ContactCustomerState(null, null, null, null);
    }

    // Not supported here; always throws.
    @Override
    public final void unbind() {
        throw null;
    }
}
