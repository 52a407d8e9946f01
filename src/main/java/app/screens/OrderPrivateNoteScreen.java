/*
 * Navigation destination for OrderPrivateNoteFragment that passes the constructor's string in a
 * new Bundle as the fragment's only argument.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.callbacks4.ClassNamed;
import android.os.Bundle;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

import com.ecwid.android.ui.order.dramevel.view.OrderPrivateNoteFragment;

public final class OrderPrivateNoteScreen implements FragmentScreen {
    public final String privateNote;

    public OrderPrivateNoteScreen(String privateNote) {
        this.privateNote = privateNote;
    }

    @Override
    public String getScreenKey() {
        // Keyed by class name only, so different notes map to one key.
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public boolean getClearContainer() {
        // True makes Cicerone replace the container's fragment instead of adding one.
        return true;
    }

    @Override
    public Fragment createFragment(FragmentFactory fragmentFactory) {
        // A new fragment is made on each call; the Bundle is built after it and attached before
        // return.
        OrderPrivateNoteFragment fragment = new OrderPrivateNoteFragment();
        // The value is the order whose note is edited; the fragment reads it as "order_id". Null is
        // not checked here.
        Bundle arguments = new Bundle();
        arguments.putString("order_id", this.privateNote);
        fragment.setArguments(arguments);
        return fragment;
    }
}
