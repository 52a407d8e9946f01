/*
 * Navigation destination for OrderPaymentInfoFragment. The order number goes into a Bundle under
 * order_number through BundleBuilder.bundleOf, and the bundle is attached before the fragment is
 * returned.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import bundles.BundleBuilder;
import app.callbacks4.ClassNamed;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import com.ecwid.android.features.order.payment.info.OrderPaymentInfoFragment;

import kotlin.TuplesKt;

public final class OrderPaymentInfoScreen implements FragmentScreen {
    public final String orderNumber;

    public OrderPaymentInfoScreen(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    @Override
    public String getScreenKey() {
        // Class-name key; the order number does not tell instances apart.
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public boolean getClearContainer() {
        return true;
    }

    @Override
    public Fragment createFragment(FragmentFactory fragmentFactory) {
        Bundle bundle = BundleBuilder.bundleOf(TuplesKt.to("order_number", this.orderNumber));
        Fragment fragment = new OrderPaymentInfoFragment();
        // Set before returning, while the fragment is still unattached.
        fragment.setArguments(bundle);
        return fragment;
    }
}
