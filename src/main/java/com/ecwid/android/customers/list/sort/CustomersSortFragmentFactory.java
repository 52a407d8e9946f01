package com.ecwid.android.customers.list.sort;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import kotlin.reflect.KProperty;

import app.contacts.LoadingState;
import app.callbacks4.ClassNamed;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

/**
 * This screen builds the customers sort bottom sheet and hands it the loading state through the
 * sheet's delegated property.
 */
public final class CustomersSortFragmentFactory implements FragmentScreen {
    public final LoadingState sortSource;

    public CustomersSortFragmentFactory(LoadingState loadingState) {
        this.sortSource = loadingState;
    }

    @Override // screens.FragmentScreen
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        CustomersSortBottomSheet sheet = new CustomersSortBottomSheet();
        KProperty<Object> property = CustomersSortBottomSheet.$$delegatedProperties[0];
        // The loading state is stored on the sheet before it is returned, so every sheet from this
        // factory carries sortSource.
        sheet.loadingStateDelegate.setValue(sheet, this.sortSource);
        return sheet;
    }

    @Override
    public final String getScreenKey() {
        return ClassNamed.Names.classNameOf(this);
    }

    @Override
    public final boolean getClearContainer() {
        return true;
    }
}
