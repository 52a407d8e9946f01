/*
 * Works as a view binding for the to-do list screen: it stores the views given to its constructor
 * and returns rootView from getRoot. Besides the root frame, the container and the to-do card
 * widget, it keeps seven DashboardTodoItemView fields, one per order or stock status that the card
 * lists. Callers update each row directly through its field rather than through a list.
 */
package app.bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.ui.dashboard.todoview.todocard.DashboardTodoCardWidget;
import com.ecwid.android.ui.dashboard.todoview.todocard.DashboardTodoItemView;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the to-do list screen's views (fragment_to_do_list); the root frame is also the list's container.
 */
public final class ProfilePresenter implements ViewBinding {

    @NotNull
    public final FrameLayout rootView;

    @NotNull
    public final DashboardTodoCardWidget fragmentToDoListCardWidgetToDo;

    /**
     * A separate field from rootView although both are FrameLayout. Callers that pass one frame
     * for both get the same object under either name.
     */
    @NotNull
    public final FrameLayout toDoListContainer;

    /**
     * Each of the seven item fields from here on is one fixed row, not built from a collection.
     * Adding a status therefore means a new field, a new constructor parameter and a new
     * assignment.
     */
    @NotNull
    public final DashboardTodoItemView viewDashboardTodoCardItemAbandonedOrders;

    @NotNull
    public final DashboardTodoItemView viewDashboardTodoCardItemAwaitingPaymentAndShipment;

    @NotNull
    public final DashboardTodoItemView viewDashboardTodoCardItemPaidAwaitingShipment;

    @NotNull
    public final DashboardTodoItemView viewDashboardTodoCardItemPickup;

    @NotNull
    public final DashboardTodoItemView viewDashboardTodoCardItemProcessing;

    @NotNull
    public final DashboardTodoItemView viewDashboardTodoCardItemShippedAwaitingPayment;

    /**
     * The lower-case lowStock in the name is kept as it stands, since callers refer to this exact
     * field name.
     */
    @NotNull
    public final DashboardTodoItemView viewDashboardTodoCardItemlowStock;

    /**
     * All seven item parameters share one type, so swapping two of them still compiles and only
     * shows up as rows displaying the wrong status. Keep the argument order in step with the
     * parameter names.
     */
    public ProfilePresenter(
            @NotNull FrameLayout rootView,
            @NotNull DashboardTodoCardWidget fragmentToDoListCardWidgetToDo,
            @NotNull FrameLayout toDoListContainer,
            @NotNull DashboardTodoItemView viewDashboardTodoCardItemAbandonedOrders,
            @NotNull DashboardTodoItemView viewDashboardTodoCardItemAwaitingPaymentAndShipment,
            @NotNull DashboardTodoItemView viewDashboardTodoCardItemPaidAwaitingShipment,
            @NotNull DashboardTodoItemView viewDashboardTodoCardItemPickup,
            @NotNull DashboardTodoItemView viewDashboardTodoCardItemProcessing,
            @NotNull DashboardTodoItemView viewDashboardTodoCardItemShippedAwaitingPayment,
            @NotNull DashboardTodoItemView viewDashboardTodoCardItemlowStock
    ) {
        this.rootView = rootView;
        this.fragmentToDoListCardWidgetToDo = fragmentToDoListCardWidgetToDo;
        this.toDoListContainer = toDoListContainer;
        this.viewDashboardTodoCardItemAbandonedOrders = viewDashboardTodoCardItemAbandonedOrders;
        this.viewDashboardTodoCardItemAwaitingPaymentAndShipment = viewDashboardTodoCardItemAwaitingPaymentAndShipment;
        this.viewDashboardTodoCardItemPaidAwaitingShipment = viewDashboardTodoCardItemPaidAwaitingShipment;
        this.viewDashboardTodoCardItemPickup = viewDashboardTodoCardItemPickup;
        this.viewDashboardTodoCardItemProcessing = viewDashboardTodoCardItemProcessing;
        this.viewDashboardTodoCardItemShippedAwaitingPayment = viewDashboardTodoCardItemShippedAwaitingPayment;
        this.viewDashboardTodoCardItemlowStock = viewDashboardTodoCardItemlowStock;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
