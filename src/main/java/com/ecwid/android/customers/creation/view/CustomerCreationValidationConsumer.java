/*
 * Reacts to each combined snapshot of the new-customer form by logging it and setting the add
 * button's enabled state. The button is enabled when at least one of name, email or phone is
 * non-blank and disabled when all three are blank.
 */
package com.ecwid.android.customers.creation.view;

import android.view.View;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.text.StringsKt;

public final class CustomerCreationValidationConsumer<T> implements Consumer {
    public final CustomerCreationFragment fragment;

    public CustomerCreationValidationConsumer(CustomerCreationFragment customerCreationFragment) {
        this.fragment = customerCreationFragment;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        CustomerCreationFragment.NewCustomerData newCustomerData = (CustomerCreationFragment.NewCustomerData) obj;
        CustomerCreationFragment customerCreationFragment = this.fragment;
        customerCreationFragment.logger.debug("combined: (" + newCustomerData + ")");
        View view = null;
        // the button is enabled as soon as any of the fields is filled in
        boolean enabled = (StringsKt.isBlank(newCustomerData.getName()) && StringsKt.isBlank(newCustomerData.getEmail()) && StringsKt.isBlank(newCustomerData.getPhone())) ? false : true;
        View creationInProgressLayout = customerCreationFragment.addButton;
        if (creationInProgressLayout == null) {
            creationInProgressLayout = null;
        }
        // setEnabled is called only when the state actually changes, which avoids redundant
        // updates on every emission.
        if (creationInProgressLayout.isEnabled() != enabled) {
            View creationInProgressLayout2 = customerCreationFragment.addButton;
            if (creationInProgressLayout2 != null) {
                view = creationInProgressLayout2;
            }
            view.setEnabled(enabled);
        }
    }
}
