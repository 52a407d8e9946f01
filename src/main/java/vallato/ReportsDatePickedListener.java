/*
 * Receives the date chosen in the reports date-picker dialog and applies it to one product option
 * of the order item being edited. It builds an OrderLabel from the option's name and type plus the
 * date as text and attaches it to the presenter's current item through OrdersModel. It then clears
 * the dropdown's error and shows the date in display form. A null date changes nothing.
 */
package vallato;

import com.ecwid.android.data.products.objects.ProductOption;
import com.ecwid.android.features.order.pelnero.orderitem.view.OrderItemFragment;
import com.ecwid.android.general.dates.ReportsDatePickerDialogFragment;
import com.ecwid.android.uikit.widgets.dropdown.DropdownWidget;

import app.format.FormatterRegistry;
import app.format.OrderDateFormatter;
import app.orderitem.ui.OrderItemPresenter;
import app.orders.mapping.OrderItemState;
import app.orders.mapping.OrderLabel;
import app.orders4.OrdersModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ReportsDatePickedListener implements ReportsDatePickerDialogFragment.DateSelectionListener {
    /**
     * Together these fix where a picked date lands: the fragment whose presenter holds the item,
     * the option the label is built from, and the dropdown that shows it.
     */
    public final DropdownWidget dropdown;
    public final OrderItemFragment orderItemFragment;
    public final ProductOption productOption;

    public ReportsDatePickedListener(OrderItemFragment orderItemFragment, ProductOption productOption, DropdownWidget dropdownWidget) {
        this.orderItemFragment = orderItemFragment;
        this.productOption = productOption;
        this.dropdown = dropdownWidget;
    }

    @Override // com.ecwid.android.general.dates.ReportsDatePickerDialogFragment.DateSelectionListener
    public final void onDateSelected(Date date) {
        // With a null date, neither the item nor the dropdown is touched.
        if (date != null) {
            OrderItemFragment orderItemFragment = this.orderItemFragment;
            OrderItemPresenter orderItemPresenter = orderItemFragment.presenter;
            OrderDateFormatter orderDateFormatter = FormatterRegistry.orderDateFormatter;
            // SimpleDateFormat below uses the device's default time zone, so the stored text is
            // the local calendar day of the given Date.
            orderDateFormatter.getClass();
            // The stored value is a four-digit year, two-digit month and two-digit day, joined by
            // hyphens, in Latin digits whatever the device locale. The dropdown text uses a separate
            // display format.
            String format = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
            ProductOption productOption = this.productOption;
            orderItemPresenter.getClass();
            String name = productOption.getName();
            // The label is built even when there is no current item; only the attach below depends
            // on one.
            OrderLabel orderLabel = new OrderLabel(name, productOption.getOptionType(), format, null, false);
            OrderItemState orderItemState = orderItemPresenter.currentItem;
            // With no current item the attach is skipped, but the dropdown below is still updated.
            if (orderItemState != null) {
                OrdersModel ordersModel = orderItemPresenter.optionUpdater;
                ordersModel.getClass();
                OrdersModel.attachToOrder(orderItemState, orderLabel);
            }
            DropdownWidget dropdownWidget = this.dropdown;
            // Clearing first means a new pick replaces any earlier validation message on the
            // dropdown.
            dropdownWidget.setError((String) null);
            dropdownWidget.setText(orderDateFormatter.formatOrderDate(date));
        }
    }
}
