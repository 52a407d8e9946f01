/*
 * Click listener for a menu item's action view. A click runs the menu's performIdentifierAction
 * with the item's id, so the menu handles it as if the item itself had been chosen.
 */
package app.transition2;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class MenuItemClickListener implements View.OnClickListener {

    @NotNull
    public final Menu menu;
    @NotNull
    public final MenuItem menuItem;

    public MenuItemClickListener(@NotNull Menu menu, @NotNull MenuItem menuItem) {
        this.menu = menu;
        this.menuItem = menuItem;
    }

    @Override
    public final void onClick(View it) {
        final Menu menu = this.menu;
        final MenuItem menuItem = this.menuItem;

        menu.performIdentifierAction(menuItem.getItemId(), 0);
    }
}
