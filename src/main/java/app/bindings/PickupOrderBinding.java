/*
 * Holds the views of one scheduled pickup row exactly as the constructor receives them, with no
 * lookup of its own. getRoot returns the ConstraintLayout passed as root.
 */
package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.ecwid.android.ui.OrdersListItem;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the views of one scheduled pickup order row (layout item_pickup_schedule_order).
 */
public final class PickupOrderBinding implements ViewBinding {

    @NotNull
    public final ConstraintLayout root;

    @NotNull
    public final TextView dateHeader;

    @NotNull
    public final OrdersListItem orderItem;

    @NotNull
    public final SwipeLayout swipeLayout;

    /**
     * A nested binding rather than a view, so the swipe menu's own views are reached through its
     * fields and not stored here.
     */
    @NotNull
    public final ConstraintPanelBinding swipeMenu;

    public PickupOrderBinding(
            @NotNull ConstraintLayout root,
            @NotNull TextView dateHeader,
            @NotNull OrdersListItem orderItem,
            @NotNull SwipeLayout swipeLayout,
            @NotNull ConstraintPanelBinding swipeMenu
    ) {
        this.root = root;
        this.dateHeader = dateHeader;
        this.orderItem = orderItem;
        this.swipeLayout = swipeLayout;
        this.swipeMenu = swipeMenu;
    }

    @NotNull
    @Override
    public View getRoot() {
        return root;
    }
}
