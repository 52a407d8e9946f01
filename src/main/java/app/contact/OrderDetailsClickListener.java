/*
 * One click listener class is shared by two screens, and the fragment is cast according to action.
 * For the contact sheet, it hands the customer's phone with the ORDER_DETAILS messaging source to
 * the result listener held by OrdersModel, then dismisses the presenter's dialog. For the product
 * screen, it re-applies the ribbon colour currently shown by the picker.
 */
package app.contact;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.orders4.OrdersModel;

import com.ecwid.android.features.products.display.view.ProductDisplayFragment;
import com.ecwid.android.ui.order.contactcustomer.ContactCustomerBottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import callbacks.ResultListener;
import com.ecwid.android.externalmessaging.api.MessagingSource;

// Action 0 serves the contact sheet; any other action serves the product screen.
public final class OrderDetailsClickListener implements View.OnClickListener {

    public final int action;
    public final Fragment fragment;

    /**
     * The action must match the fragment's type, because a mismatch fails with ClassCastException
     * at click time rather than here.
     */
    public OrderDetailsClickListener(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0 -> {
                ContactCustomerPresenter presenter = ((ContactCustomerBottomSheetFragment) fragment).presenter;
                String phone = presenter.state.customerPhone;
                // With no phone, no messaging request is sent, but the sheet is still dismissed
                // below.
                if (phone != null) {
                    MessagingSource target = MessagingSource.ORDER_DETAILS;
                    OrdersModel.resultListener.getValue().onResult(phone, target);
                }
                BottomSheetDialogFragment dialog = presenter.fragment;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            // The picker's current colour is fed back into onRibbonColorSelected.
            default -> ((ProductDisplayFragment) fragment).onRibbonColorSelected(((ProductDisplayFragment) fragment).ribbonColorOnePicker.getRibbonColor());
        }
    }
}
