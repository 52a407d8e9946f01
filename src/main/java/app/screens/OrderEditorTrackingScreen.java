package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.order.tracking.view.OrderEditorOrderTrackingFragment;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import kotlin.reflect.KProperty;

/**
 * Opens tracking editing for an order. It passes the order id, tracking number and carrier name as
 * three string arguments.
 */
public final class OrderEditorTrackingScreen implements FragmentScreen {
    public final String carrierName;
    public final String orderId;
    public final String trackingNumber;

    /**
     * The parameter order is orderId, trackingNumber, carrierName. All three are Strings, so a
     * swapped call still compiles.
     */
    public OrderEditorTrackingScreen(String orderId, String trackingNumber, String carrierName) {
        this.orderId = orderId;
        this.trackingNumber = trackingNumber;
        this.carrierName = carrierName;
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        OrderEditorOrderTrackingFragment.Companion.getClass();
        OrderEditorOrderTrackingFragment data = new OrderEditorOrderTrackingFragment();
        KProperty<Object>[] properties = OrderEditorOrderTrackingFragment.delegatedProperties;
        KProperty<Object> property = properties[0];
        // Each string goes to its own argument with no null check, so a null is stored as given.
        data.orderIdArgumentDelegate.setValue(data, orderId);
        KProperty<Object> property1 = properties[1];
        data.trackingNumberArgumentDelegate.setValue(data, trackingNumber);
        KProperty<Object> property2 = properties[2];
        data.carrierNameArgumentDelegate.setValue(data, carrierName);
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
