/*
 * Handles a click on the order link by opening the order's external transaction URL in a custom
 * tab. It uses the fragment reference held by the payment info presenter.
 */
package app.orderpayment.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.core2.CustomTabsOpener;
import app.resources.ColorResources;

import com.ecwid.android.data.orders.objects.Order;
import com.ecwid.android.features.order.payment.info.OrderPaymentInfoFragment;

public final class OrderLinkClickListener implements View.OnClickListener {

    public final OrderPaymentInfoFragment paymentInfoFragment;

    public OrderLinkClickListener(OrderPaymentInfoFragment paymentInfoFragment) {
        this.paymentInfoFragment = paymentInfoFragment;
    }

    @Override
    public final void onClick(View it) {
        OrderPaymentInfoPresenter presenter = paymentInfoFragment.getViewModel();
        OrderPaymentInfoState state = presenter.state;
        Order order = state.getOrder();
        String url;
        // Returns without doing anything when no order is loaded yet or the order has no external
        // transaction URL.
        if (order == null || (url = order.externalTransactionUrl) == null) {
            return;
        }

        // The activity comes from the presenter's own fragment field, not from
        // paymentInfoFragment. If that field is null, no link is opened.
        Fragment fragment = presenter.paymentInfoFragment;
        if (fragment != null) {
            CustomTabsOpener customTabsLinkOpener = new CustomTabsOpener();
            FragmentActivity activity = fragment.requireActivity();
            w.f_2.d_2 builder = new w.f_2.d_2();
            // The color from ColorResources.u2_background is resolved against the activity and
            // handed to the builder. builder.a() is then passed, together with the URL, to
            // openUrl.
            int toolbarColor = androidx.core.content.ContextCompat.getColor(activity, ColorResources.u2_background);
            builder.getB().a(toolbarColor);
            customTabsLinkOpener.openUrl(activity, builder.a(), url);
        }
    }
}
