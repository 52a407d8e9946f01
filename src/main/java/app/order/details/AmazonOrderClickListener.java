/*
 * Click handler shared by two unrelated views, with the view chosen by the action code given at
 * construction. With action 0 the target is an order details fragment, and a click opens the
 * order's external order page in a modal URL screen. Any other code treats the target as an
 * inquirer dialog and reports a rate-feedback action to its controller.
 */
package app.order.details;

import android.view.View;

import app.api.AnalyticsTracker;
import app.modal2.NavigatorType;
import app.navigation.ViewUrlScreen;

import com.ecwid.android.data.orders.objects.Order;
import com.ecwid.android.ui.dashboard.rate.InquirerDialogView;
import com.ecwid.android.ui.dashboard.rate.RateDialogController;
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;

import inquirer.DialogType;

import orderevents.OrderDetails;

import res.R;

import ui.orderdetails.OrderDetailsPresenter;

public final class AmazonOrderClickListener implements View.OnClickListener
{

    /**
     * Selects the branch in onClick: 0 for the order details case, any other value for the
     * inquirer dialog. The type that target must have depends on this value.
     */
    public final int action;
    public final Object target;

    public AmazonOrderClickListener(Object target, int action)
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
                // The cast throws ClassCastException if action 0 was paired with a target that is
                // not an OrderDetailsFragment.
                OrderDetailsPresenter presenter = ((OrderDetailsFragment) target).getPresenter();

                OrderDetails orderDetails = presenter.order;
                // Each null step ends the click silently without opening anything: no loaded
                // order, no order, or no external order id.
                if (orderDetails != null) {
                    Order order = orderDetails.getOrder();
                    if (order != null) {
                        String amazonOrderId = order.externalOrderId;
                        if (amazonOrderId != null) {
                            // The external order id fills the placeholder of the order URL string
                            // resource, which gives the address to open.
                            String url = presenter.resources.getFormattedString(R.string.amazon_order_url, new Object[]{amazonOrderId});

                            AnalyticsTracker.INSTANCE.getClass();
                            NavigatorType navigatorType = NavigatorType.MODAL;
                            // The URL screen is opened through the tracker for the MODAL navigator
                            // type, so it is shown modally.
                            AnalyticsTracker.DialogTracker analyticsTracker = AnalyticsTracker.forNavigator(navigatorType);
                            ViewUrlScreen viewUrlScreen = new ViewUrlScreen(url);
                            analyticsTracker.open(viewUrlScreen);
                        }
                    }
                }

                return;
            default:
                InquirerDialogView inquirerDialogView = (InquirerDialogView) target;
                InquirerDialogView.OnInquirerActionListener listener = inquirerDialogView.inquirerActionListener;
                if (listener != null) {
                    // This branch always reports RATE_FEEDBACK, whatever type the dialog view
                    // holds. The listener is cast to RateDialogController, so any other listener
                    // type fails at the cast.
                    DialogType currentAction = DialogType.RATE_FEEDBACK;
                    ((RateDialogController) listener).onDialogAction(currentAction);
                }
                break;
        }
    }

}
