/*
 * Gathers the order selection screen's views into typed final fields: a done button, a
 * CardListWidget, the orders RecyclerView, a list placeholder and a SwipeRefreshLayout. The root
 * is a private ConstraintLayout reached only through getRoot. Field names use underscores while
 * constructor parameters use camel case, and each parameter is stored in the matching field in
 * order.
 */
package app.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.uikit.widgets.CardListWidget;
import com.ecwid.android.uikit.widgets.ListPlaceholder;
import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the order select layout's views (res/layout/f_order_select.xml).
 */
public final class OrderSelectBinding implements ViewBinding {

    @NotNull
    private final ConstraintLayout rootView;

    @NotNull
    public final MaterialButton fragment_order_select_button_widget_done;

    @NotNull
    public final CardListWidget fragment_order_select_cardlistwidget;

    @NotNull
    public final RecyclerView orders_list;

    @NotNull
    public final ListPlaceholder list_placeholder;

    @NotNull
    public final SwipeRefreshLayout swipe_refresh_container;

    /**
     * Parameters map to fields by position. For example, doneButton fills
     * fragment_order_select_button_widget_done and listPlaceholder fills list_placeholder. None of
     * them is checked for null.
     */
    public OrderSelectBinding(
            @NotNull ConstraintLayout rootView,
            @NotNull MaterialButton doneButton,
            @NotNull CardListWidget cardListWidget,
            @NotNull RecyclerView ordersList,
            @NotNull ListPlaceholder listPlaceholder,
            @NotNull SwipeRefreshLayout swipeRefreshContainer
    ) {
        this.rootView = rootView;
        this.fragment_order_select_button_widget_done = doneButton;
        this.fragment_order_select_cardlistwidget = cardListWidget;
        this.orders_list = ordersList;
        this.list_placeholder = listPlaceholder;
        this.swipe_refresh_container = swipeRefreshContainer;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
