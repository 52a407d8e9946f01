/*
 * Adapts a one-argument Kotlin function to a toolbar menu listener, passing it the clicked item's
 * id.
 */
package com.ecwid.android.general.base.views;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.functions.Function1;

public final class Function1MenuItemListener implements Toolbar.OnMenuItemClickListener {
    public final Function1 callback;

    public Function1MenuItemListener(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem != null) {
            callback.invoke(menuItem.getItemId());
        }
        // Returns true even for a null item, so the toolbar treats every click as handled.
        return true;
    }
}
