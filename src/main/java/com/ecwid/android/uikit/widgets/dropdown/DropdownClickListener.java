/*
 * Click handler that opens a DropdownMenuItemsFragment listing the widget's items and forwards the
 * picked index back to the widget. It then notifies the widget's optional menu-opened listener.
 */
package com.ecwid.android.uikit.widgets.dropdown;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class DropdownClickListener implements View.OnClickListener {

    public final DropdownWidget widget;
    public final FragmentManager fragmentManager;

    public DropdownClickListener(DropdownWidget dropdownWidget, FragmentManager fragmentManager) {
        this.widget = dropdownWidget;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onClick(View v) {
        List<DropdownWidget.Item> items = widget.items;
        // Copying keeps the menu's list as it was at click time. A null list becomes an empty one,
        // so the menu always receives a list.
        List<DropdownWidget.Item> menuItems = items != null ? CollectionsKt.toList(items) : null;
        if (menuItems == null) {
            menuItems = CollectionsKt.emptyList();
        }
        DropdownMenuItemsFragment menuFragment = new DropdownMenuItemsFragment();
        menuFragment.itemsArg.setValue(menuFragment, menuItems);
        // The lambda returns Unit.INSTANCE because the listener is a Kotlin function type; each
        // selection builds a new SelectionForwarder for this widget.
        menuFragment.setSelectionListener(index -> {
            new DropdownWidget.SelectionForwarder(widget).invoke(index);
            return Unit.INSTANCE;
        });
        menuFragment.show(fragmentManager, menuFragment.getTag());
        // The callback is optional and runs right after the show request.
        Function0<Unit> onMenuOpenedListener = widget.getOnMenuOpenedListener();
        if (onMenuOpenedListener != null) {
            onMenuOpenedListener.invoke();
        }
    }

}
