/*
 * Describes a navigation screen for the Cicerone router that shows the source of one order: each
 * createFragment call builds a new OrderSourceFragment and writes the stored order id into its
 * arguments, while the screen key and clear-container flag are fixed.
 */
package app.attribution;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

import com.ecwid.android.feaures.order.source.impl.OrderSourceFragment;

import arguments.ArgumentProperty;

public final class OrderSourceFactory implements FragmentScreen {
    public final String orderId;

    public OrderSourceFactory(String str) {
        this.orderId = str;
    }

    @Override
    public final Fragment createFragment(FragmentFactory factory) {
        OrderSourceFragment.Companion.getClass();
        OrderSourceFragment orderSourceFragment = new OrderSourceFragment();
        // The id is set in the fragment's arguments, under the key its argument property reads, after construction.
        new ArgumentProperty<String>(OrderSourceFragment.KEY_ORDER_ID).setValue(orderSourceFragment, this.orderId);
        return orderSourceFragment;
    }

    @Override
    public final String getScreenKey() {
        // The key is the class name, so screens for different order ids share one key.
        return getClass().getName();
    }

    @Override
    public final boolean getClearContainer() {
        return true;
    }
}
