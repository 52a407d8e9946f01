/*
 * Handles a tap on the call action of the contact-customer sheet. It reads the customer's phone
 * from the presenter's state and opens the dialer when a number is present. It then logs a
 * call_to_customer_tapped event tagged with the order-details screen name and dismisses the dialog
 * held by the presenter.
 */
package app.contact;

import android.view.View;

import app.analytics.Analytics2;
import app.analytics.Screen2;
import app.core2.PhoneDialer;

import com.ecwid.android.ui.order.contactcustomer.ContactCustomerBottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class CallCustomerClickListener implements View.OnClickListener {
    public final ContactCustomerBottomSheetFragment fragment;

    public CallCustomerClickListener(ContactCustomerBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ContactCustomerPresenter presenter = fragment.presenter;
        String phone = presenter.state.customerPhone;
        // With no phone in the state, dialing is skipped, but the event is still logged and the
        // sheet is still dismissed.
        if (phone != null) {
            PhoneDialer.dialPhone(phone);
        }
        Pair[] pairs = new Pair[1];
        String screenName = Screen2.ORDER_DETAILS.getScreenName();
        pairs[0] = TuplesKt.to("screen_name", screenName);
        Analytics2.logEvent("call_to_customer_tapped", pairs);
        BottomSheetDialogFragment dialog = presenter.fragment;
        // The presenter's dialog reference may be unset, and in that case nothing is dismissed.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
