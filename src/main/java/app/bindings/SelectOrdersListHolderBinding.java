/*
 * Stores the views of one order selection row as the caller found them and returns root from
 * getRoot. The row pairs a check box, held in its own frame, with an OrdersListItem.
 */
package app.bindings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.ui.OrdersListItem;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the views of one row of the order selection list (layout view_select_orders_list_holder).
 */
public final class SelectOrdersListHolderBinding implements ViewBinding {

    @NotNull
    public final LinearLayout root;

    @NotNull
    public final CheckBox checkBox;

    @NotNull
    public final FrameLayout checkboxContainer;

    /**
     * Same type as root, so the caller may pass the same LinearLayout or a different one. getRoot
     * still returns root only.
     */
    @NotNull
    public final LinearLayout rootLayout;

    @NotNull
    public final OrdersListItem item;

    public SelectOrdersListHolderBinding(
            @NotNull LinearLayout root,
            @NotNull CheckBox checkBox,
            @NotNull FrameLayout checkboxContainer,
            @NotNull LinearLayout rootLayout,
            @NotNull OrdersListItem item
    ) {
        this.root = root;
        this.checkBox = checkBox;
        this.checkboxContainer = checkboxContainer;
        this.rootLayout = rootLayout;
        this.item = item;
    }

    @NotNull
    @Override
    public View getRoot() {
        return root;
    }
}
