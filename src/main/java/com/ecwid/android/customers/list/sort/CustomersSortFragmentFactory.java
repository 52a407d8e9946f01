/*
 * Navigation screen that builds the customers sort bottom sheet and passes it the loading state
 * given at construction, through the sheet's delegate property. The class name serves as the
 * screen key, and the screen asks for its container to be cleared.
 */
package com.ecwid.android.customers.list.sort;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import app.contacts.LoadingState;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

public final class CustomersSortFragmentFactory implements FragmentScreen {
    public final LoadingState sortSource;

    public CustomersSortFragmentFactory(LoadingState loadingState) {
        this.sortSource = loadingState;
    }

    @Override // screens.FragmentScreen
    public final Fragment createFragment(FragmentFactory fragmentManager) {
        CustomersSortBottomSheet sheet = new CustomersSortBottomSheet();
        sheet.loadingStateDelegate.setValue(sheet, this.sortSource);
        return sheet;
    }

    @Override
    public final String getScreenKey() {
        return getClass().getName();
    }

    @Override
    public final boolean getClearContainer() {
        return true;
    }
}
