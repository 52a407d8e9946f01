/*
 * Inflates a menu into a toolbar, then attaches a MenuItemClickListener to the action view of each
 * listed item, so tapping that view triggers the item's menu action.
 */
package app.transition2;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.MenuRes;
import androidx.appcompat.widget.Toolbar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;

public final class ToolbarUtils {

    @JvmStatic
    public static final void setupToolbarMenu(
        @NotNull Toolbar toolbar,
        @MenuRes int menuId,
        @IdRes int... actionViewsIds
    ) {
        toolbar.inflateMenu(menuId);

        final Menu menu = toolbar.getMenu();
        // If the toolbar has no menu, no listeners are attached.
        if (menu == null) {
            return;
        }

        final ArrayList<MenuItem> menuItems = new ArrayList<>(actionViewsIds.length);
        for (int actionViewId : actionViewsIds) {
            // findItem returns null for ids the menu lacks; filterNotNull drops those, so unknown
            // ids are skipped without error.
            menuItems.add(menu.findItem(actionViewId));
        }
        for (MenuItem menuItem : CollectionsKt.filterNotNull(menuItems)) {
            @Nullable
            final View actionView = menuItem.getActionView();
            // Items without an action view keep their default behaviour.
            if (actionView != null) {
                actionView.setOnClickListener(new MenuItemClickListener(menu, menuItem));
            }
        }
    }
}
