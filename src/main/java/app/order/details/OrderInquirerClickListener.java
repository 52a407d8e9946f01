/*
 * Click handler for two views, chosen by the action code. With action 0 the target is an order
 * details fragment, and a click opens the payment statuses screen of its order through the default
 * tracker. Any other code treats the target as an inquirer dialog and passes the dialog's own
 * type, possibly null, to its rate dialog controller.
 */
package app.order.details;

import android.view.View;

import app.api.AnalyticsTracker;
import app.screens.PaymentStatusesScreenFactory;

import com.ecwid.android.ui.dashboard.rate.InquirerDialogView;
import com.ecwid.android.ui.dashboard.rate.RateDialogController;
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;

import inquirer.DialogType;

import orderevents.OrderDetails;

import ui.orderdetails.OrderDetailsPresenter;

public final class OrderInquirerClickListener implements View.OnClickListener
{
    /**
     * 0 needs an OrderDetailsFragment target and any other value an InquirerDialogView. The casts
     * in onClick fail on a mismatch.
     */
    public final int action;
    public final Object target;

    public OrderInquirerClickListener(Object target, int action)
    {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(final View v)
    {
        switch (action)
        {
            case 0:

                OrderDetailsFragment.Companion companion = OrderDetailsFragment.Companion;
                OrderDetailsPresenter presenter = ((OrderDetailsFragment) target).getPresenter();
                OrderDetails orderDetails = presenter.order;
                // With no loaded order or no order id, the click has no effect.
                if (orderDetails != null) {
                    String orderId = orderDetails.getOrderId();
                    if (orderId != null) {
                        PaymentStatusesScreenFactory screenFactory = new PaymentStatusesScreenFactory(orderId);
                        AnalyticsTracker.INSTANCE.getClass();
                        (AnalyticsTracker.getDefault()).open(screenFactory);
                    }
                }

                return;
            default:
                InquirerDialogView inquirerDialogView = (InquirerDialogView) target;
                InquirerDialogView.OnInquirerActionListener listener = inquirerDialogView.inquirerActionListener;
                // Without an action listener the click is ignored. A listener that is present is
                // cast to RateDialogController.
                if (listener != null) {
                    DialogType currentAction = inquirerDialogView.dialogType;
                    if (currentAction == null) {
                        currentAction = null;
                    }
                    ((RateDialogController) listener).onDialogAction(currentAction);
                }
                break;
        }
    }

}
