/*
 * Navigation screen that opens the fulfillment statuses list for one order, handing the order id
 * to the fragment as its only argument.
 */
package app.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.dorvilia.list.view.FulfillmentStatusesListFragment;

import kotlin.TuplesKt;
import app.callbacks4.ClassNamed;
import navigation.FragmentScreen;
import bundles.BundleBuilder;

public final class FulfillmentStatusesScreen implements FragmentScreen {
    public final String orderId;

    public FulfillmentStatusesScreen(String orderId) {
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
    public Fragment createFragment(final FragmentFactory fragmentManager) {
        // The id goes under "order_id_arg" as a Kotlin Pair from TuplesKt.to, which
        // BundleBuilder.bundleOf turns into a Bundle; a null orderId is passed on unchanged.
        final Bundle bundle = BundleBuilder.bundleOf(TuplesKt.to("order_id_arg", orderId));
        final FulfillmentStatusesListFragment fragment = new FulfillmentStatusesListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
