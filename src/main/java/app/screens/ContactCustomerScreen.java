/*
 * Navigation screen that opens the contact-customer bottom sheet for one order, passing the
 * customer's phone, email and name and the order id as fragment arguments.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.order.contactcustomer.ContactCustomerBottomSheetFragment;

import kotlin.TuplesKt;
import app.callbacks4.ClassNamed;
import navigation.FragmentScreen;
import bundles.BundleBuilder;

public final class ContactCustomerScreen implements FragmentScreen {
    public final String customerPhone;
    public final String customerEmail;
    public final String customerName;
    public final String orderId;

    /**
     * Values are kept as given with no null checks, so a null field is handed to bundleOf
     * unchanged.
     */
    public ContactCustomerScreen(String customerPhone, String customerEmail, String customerName, String orderId) {
        this.customerPhone = customerPhone;
        this.customerEmail = customerEmail;
        this.customerName = customerName;
        this.orderId = orderId;
    }

    @Override
    public String getKey() {
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public Fragment createFragment(FragmentFactory fragmentManager) {
        // Each field becomes a Kotlin Pair via TuplesKt.to and goes into one Bundle built by
        // BundleBuilder.bundleOf, under the keys "customer_phone", "customer_email",
        // "customer_name" and "order_id"; these key strings are how the bottom sheet finds each
        // value.
        final Bundle bundle = BundleBuilder.bundleOf(TuplesKt.to("customer_phone", this.customerPhone), TuplesKt.to("customer_email", this.customerEmail), TuplesKt.to("customer_name", this.customerName), TuplesKt.to("order_id", this.orderId));
        final ContactCustomerBottomSheetFragment contactCustomerBottomSheetFragment = new ContactCustomerBottomSheetFragment();
        contactCustomerBottomSheetFragment.setArguments(bundle);
        return contactCustomerBottomSheetFragment;
    }
}
