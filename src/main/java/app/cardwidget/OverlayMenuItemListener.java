/*
 * Toolbar menu listener bound to a card widget that blocks menu actions while the widget's overlay
 * loader is visible. Each click wraps the tapped item and the callback in a MenuItemClickInvoker.
 * The invoker runs only when the loader is hidden, and the return value tells the toolbar whether
 * the click was consumed.
 */
package app.cardwidget;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.ecwid.android.general.base.BaseCardWidget;
import com.ecwid.android.general.base.BaseCardWidget.MenuItemClickInvoker;

import app.views.ViewUtils;

import kotlin.jvm.functions.Function1;

public final class OverlayMenuItemListener implements Toolbar.OnMenuItemClickListener {
    public final Function1 callback;
    public final BaseCardWidget owner;

    public OverlayMenuItemListener(BaseCardWidget baseCardWidget, Function1 function1) {
        this.owner = baseCardWidget;
        this.callback = function1;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = BaseCardWidget.editorDoneMenuItemId;
        MenuItemClickInvoker menuItemClickInvoker = new MenuItemClickInvoker(menuItem, this.callback);
        // Menu clicks are ignored while the overlay loader is shown
        boolean isVisible = ViewUtils.isVisible(this.owner.getOverlayLoader());
        if (!isVisible) {
            menuItemClickInvoker.invoke();
        }
        // Returns false while the loader shows, so a blocked click is reported as not handled. It
        // returns true after the callback has run.
        return !isVisible;
    }
}
