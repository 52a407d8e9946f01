/*
 * Keeps a context menu in line with the actions currently set. The copy, cut, paste and select-all
 * callbacks can be replaced or cleared at any time. updateMenu then adds an item for each non-null
 * callback and removes the item for each null one, leaving items already in the right state
 * untouched.
 */
package ui.actions;

import android.view.Menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.geometry.Bounds;
import ui.platform.DismissCallback;

public final class ContextMenuBinder {
    public final Function0<Unit> onClose;
    public Function0<Unit> onCopy;
    public Function0<Unit> onCut;
    public Function0<Unit> onPaste;
    public Function0<Unit> onSelectAll;
    public Bounds selection;

    public ContextMenuBinder(DismissCallback onClose) {
        this.onClose = onClose;
        this.selection = Bounds.EMPTY;
    }

    public static final void addMenuItem(Menu menu, ContextMenuItem item) {
        // Adds the item in group 0 with its own id and order. The 1 passed to setShowAsAction is
        // MenuItem.SHOW_AS_ACTION_IF_ROOM.
        menu.add(0, item.getId(), item.getOrder(), item.getTitleResource()).setShowAsAction(1);
    }

    // Adds the item when it has an action and removes it when it has none.
    public static final void updateMenuItem(Menu menu, ContextMenuItem item, Function0<Unit> action) {
        if (action != null && menu.findItem(item.getId()) == null) {
            addMenuItem(menu, item);
        } else if (action == null && menu.findItem(item.getId()) != null) {
            menu.removeItem(item.getId());
        }
    }

    /**
     * Items are added in the order copy, paste, cut, select-all. Each item's own order value
     * decides where it appears.
     */
    public final void updateMenu(Menu menu) {
        updateMenuItem(menu, ContextMenuItem.Copy, this.onCopy);
        updateMenuItem(menu, ContextMenuItem.Paste, this.onPaste);
        updateMenuItem(menu, ContextMenuItem.Cut, this.onCut);
        updateMenuItem(menu, ContextMenuItem.SelectAll, this.onSelectAll);
    }
}
