/*
 * Opens the order tracking editor for one order, filled in with a tracking number and carrier. The
 * three strings kept by the constructor go into a new Bundle under separate keys, and the Bundle
 * is attached to a fresh fragment.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.order.tracking.view.OrderEditorOrderTrackingFragment;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

public final class OrderEditorTrackingScreen implements FragmentScreen {
    public final String carrierName;
    public final String orderId;
    public final String trackingNumber;

    /**
     * The arguments come in the order order id, tracking number, carrier. All three are Strings,
     * so a call with two of them swapped still compiles and sends values to the wrong keys.
     */
    public OrderEditorTrackingScreen(String orderId, String trackingNumber, String carrierName) {
        this.orderId = orderId;
        this.trackingNumber = trackingNumber;
        this.carrierName = carrierName;
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        OrderEditorOrderTrackingFragment data = new OrderEditorOrderTrackingFragment();
        // Each string goes to its own argument with no null check, so a null is stored as given.
        // The carrier is the order's shipping method.
        Bundle arguments = new Bundle();
        arguments.putString("key_order_id", orderId);
        arguments.putString("key_order_tracking_number", trackingNumber);
        arguments.putString("key_shipping_method", carrierName);
        // The arguments are attached before the fragment is handed back to the navigator.
        data.setArguments(arguments);
        return data;
    }

    @Override
    public final String getScreenKey() {
        return FragmentScreen.DefaultImpls.getScreenKey(this);
    }

    @Override
    public final boolean getClearContainer() {
        return true;
    }
}
