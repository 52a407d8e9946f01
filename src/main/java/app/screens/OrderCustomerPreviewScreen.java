/*
 * Opens the customer preview for one order, passing the order id string as the fragment's only
 * argument through a single key–value pair.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import bundles.BundleBuilder;
import com.ecwid.android.ui.order.customerpreview.OrderCustomerPreviewFragment;
import com.github.terrakok.cicerone.androidx.FragmentScreen;
import kotlin.TuplesKt;

public final class OrderCustomerPreviewScreen implements FragmentScreen {
    /**
     * The order id is a String here, unlike the numeric coupon and product ids, and it is stored
     * without any check.
     */
    public final String orderId;

    public OrderCustomerPreviewScreen(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        Bundle build = BundleBuilder.build(TuplesKt.to("order_id", orderId));
        Fragment fragment = new OrderCustomerPreviewFragment();
        fragment.setArguments(build);
        return fragment;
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
