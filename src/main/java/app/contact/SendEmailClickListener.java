/*
 * One click listener class is shared by two screens, and the fragment is cast according to action.
 * On the contact sheet it opens a feedback email addressed to the customer, using the email and
 * name from the presenter's state, then logs send_email_tapped with the order-details screen name
 * and dismisses the sheet. On the product screen it only hides the soft keyboard.
 */
package app.contact;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.account2.StoreStateHolder;
import app.analytics.Analytics2;
import app.analytics.Screen2;
import app.core2.FeedbackEmailSender;
import app.orders4.OrdersModel;
import com.ionos.ecommerce.R;
import app.ui.window.KeyboardUtils;

import com.ecwid.android.features.products.display.view.ProductDisplayFragment;
import com.ecwid.android.ui.order.contactcustomer.ContactCustomerBottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Pair;
import kotlin.TuplesKt;

// Action 0 serves the contact sheet; any other action serves the product screen.
public final class SendEmailClickListener implements View.OnClickListener {

    public final int action;
    public final Fragment fragment;

    /**
     * The action must agree with the fragment's type, or the cast in onClick throws.
     */
    public SendEmailClickListener(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> {
                ContactCustomerPresenter presenter = ((ContactCustomerBottomSheetFragment) fragment).presenter;
                ContactCustomerState state = presenter.state;
                String orderNumber = state.orderId;
                String customerName = state.customerName;
                String email = state.customerEmail;
                // With an order id, the subject is the localized customer_mail_subject string
                // formatted with the store code and the order number. Without one, the subject is
                // just the store code.
                if (orderNumber != null) {
                    FeedbackEmailSender emailSender = OrdersModel.emailSender;
                    int subjectRes = R.string.customer_mail_subject;
                    Object[] formatArgs = {StoreStateHolder.StoreCodeHolder.Companion.getStoreCode(), orderNumber};
                    // The email and name are passed as they are, with no null check in this class.
                    emailSender.sendFeedbackEmail(email, customerName, emailSender.application.getString(subjectRes, formatArgs));
                } else {
                    FeedbackEmailSender emailSender = OrdersModel.emailSender;
                    emailSender.sendFeedbackEmail(email, customerName, StoreStateHolder.StoreCodeHolder.Companion.getStoreCode());
                }
                // The event is logged whichever subject was used.
                Pair[] pairs = new Pair[1];
                String screenName = Screen2.ORDER_DETAILS.getScreenName();
                pairs[0] = TuplesKt.to("screen_name", screenName);
                Analytics2.logEvent("send_email_tapped", pairs);
                BottomSheetDialogFragment dialog = presenter.fragment;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            // Any nonzero action only hides the keyboard on the product fragment.
            default -> KeyboardUtils.hideKeyboard((ProductDisplayFragment) fragment);
        }
    }
}
