/*
 * Copies the customer's contact block for the loaded order on long press. Name, phone and email
 * are formatted from the order and customer, blank or null ones are dropped, and the rest are
 * joined one per line. Nothing is copied and no toast appears until the presenter holds order
 * details.
 */
package app.order.details;

import android.view.View;

import app.core2.ClipboardUtils;
import app.contacts.Customer;
import app.delivery.OrderFormatter;
import app.orders4.OrdersModel;
import com.ecwid.android.data.orders.objects.Order;
import com.ecwid.android.ui.order.details.view.OrderDetailsFragment;
import orderevents.OrderDetails;
import ui.orderdetails.OrderDetailsPresenter;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class CopyAllInfoLongClickListener implements View.OnLongClickListener {
    public final OrderDetailsFragment fragment;

    public CopyAllInfoLongClickListener(OrderDetailsFragment orderDetailsFragment) {
        this.fragment = orderDetailsFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        OrderDetailsFragment orderDetailsFragment = this.fragment;
        OrderDetailsPresenter presenter = orderDetailsFragment.getPresenter();
        OrderDetails orderDetails = presenter.order;
        boolean copied = false;
        if (orderDetails != null) {
            // Calling getClass() on the store throws NullPointerException if the store is null, so
            // a missing store stops the handler before anything is copied.
            OrdersModel.orderDetailsStore.getClass();
            OrderFormatter orderFormatter = OrderFormatter.INSTANCE;
            String[] strArr = new String[3];
            Order order = orderDetails.getOrder();
            Customer customer = orderDetails.getCustomer();
            strArr[0] = OrderFormatter.INSTANCE.getCustomerName(order, customer);
            strArr[1] = OrderFormatter.INSTANCE.getCustomerPhone(order, customer);
            strArr[2] = OrderFormatter.INSTANCE.getCustomerEmail(order);
            // keep only the non-blank contact lines
            ArrayList arrayList = new ArrayList();
            // For example, a name and an email with a blank phone yield two lines, name first and
            // then email, separated by a newline.
            for (int i = 0; i < 3; i++) {
                String str = strArr[i];
                if (str != null && !StringsKt.isBlank(str)) {
                    arrayList.add(str);
                }
            }
            // The newline separator, empty prefix and suffix, and limit -1 mean no truncation, so
            // the "..." marker never appears. If all three values are blank the clipboard gets an
            // empty string and copied is still set.
            ClipboardUtils.copyToClipboard("info", CollectionsKt.joinToString(arrayList, "\n", "", "", -1, "...", null));
            copied = true;
        }
        // The toast shows only once the details are loaded and copied.
        OrderDetailsView orderDetailsView = presenter.view;
        if (copied && orderDetailsView != null) {
            orderDetailsView.showCopiedToast();
        }
        return true;
    }
}
