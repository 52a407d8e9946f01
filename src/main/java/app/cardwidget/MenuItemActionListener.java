/*
 * Toolbar menu listener that runs its stored action only when the tapped item has the editor's
 * done id.
 */
package app.cardwidget;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.ecwid.android.general.base.BaseCardWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MenuItemActionListener implements Toolbar.OnMenuItemClickListener {
    public final Function0<Unit> action;

    public MenuItemActionListener(Function0<Unit> fn0) {
        this.action = fn0;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        if (BaseCardWidget.editorDoneMenuItemId == menuItem.getItemId()) {
            this.action.invoke();
        }
        // Returning true for every item, done or not, tells the toolbar the click was consumed.
        return true;
    }
}
