/*
 * Describes the customer-note destination for the navigation router, holding a customer id and the
 * note text to start from. createFragment writes both into a new note fragment's arguments when
 * the router shows it. Every instance has the class-name screen key and clears the container.
 */
package com.ecwid.android.features.customers.details.impl.note;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

import arguments.ArgumentProperty;
import arguments.LongArgument;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomerNoteScreen implements FragmentScreen {
    public final long customerId;

    public final String noteText;

    /**
     * Both values are only kept here; nothing reaches the fragment until the router calls
     * createFragment.
     */
    public CustomerNoteScreen(long customerId, String noteText) {
        this.customerId = customerId;
        this.noteText = noteText;
    }

    @Override
    @Nullable
    public final Fragment createFragment(@NotNull FragmentFactory factory) {
        CustomerNoteFragment customerNoteFragment = new CustomerNoteFragment();
        // The fragment's argument properties, under the keys that it reads them with.
        new LongArgument("customer_id", 0L).setValue(customerNoteFragment, this.customerId);
        new ArgumentProperty<String>("initial_note").setValue(customerNoteFragment, this.noteText);
        return customerNoteFragment;
    }

    @Override
    @NotNull
    public final String getScreenKey() {
        return getClass().getName();
    }

    @Override
    public final boolean getClearContainer() {
        return true;
    }
}
