/*
 * Toolbar menu listener that forwards the tapped item's id to a one-argument callback. One
 * function can then branch on any item rather than only the done item.
 */
package app.cardwidget;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.ecwid.android.general.base.BaseCardWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MenuItemIdListener implements Toolbar.OnMenuItemClickListener {
    public final Function1<? super Integer, Unit> action;

    public MenuItemIdListener(Function1<? super Integer, Unit> function1) {
        this.action = function1;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = BaseCardWidget.editorDoneMenuItemId;
        // A null item skips the callback, but the click is still reported as handled.
        if (menuItem != null) {
            this.action.invoke(Integer.valueOf(menuItem.getItemId()));
        }
        return true;
    }
}
