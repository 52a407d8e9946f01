package com.ecwid.android.ui.dashboard.todolist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.api.AnalyticsTracker
import app.bindings.ProfilePresenter
import app.di10.LayoutIds
import app.di10.ViewIds
import app.dashboard.todo.AbandonedCartsTodoAction
import app.dashboard.todo.LowStockProductsTodoAction
import app.dashboard.todo.NotPaidNotShippedTodoAction
import app.dashboard.todo.PaidNotShippedTodoAction
import app.dashboard.todo.PickupOrdersTodoAction
import app.dashboard.todo.ProcessingOrdersTodoAction
import app.dashboard.todo.ShippedNotPaidTodoAction
import app.dashboard.todo.ToDoPresenter
import app.mvi.StateConsumer
import app.orders2.BaseOrdersState
import app.orders2.ProviderHolder
import app.orders2.StoreSummaryFeature
import app.orders2.StoreSummaryState
import app.transition2.AndroidResources
import com.ecwid.android.ui.dashboard.todoview.todocard.DashboardTodoCardWidget
import com.ecwid.android.ui.dashboard.todoview.todocard.DashboardTodoItemView
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import io.sentry.hints.o_2

class ToDoListFragment : BaseViewBindingFragmentTemplate<ProfilePresenter>(), StateConsumer {

    private var rootLayout: FrameLayout? = null
    internal var abandonedOrdersItem: DashboardTodoItemView? = null
    internal var awaitingPaymentItem: DashboardTodoItemView? = null
    internal var paidAwaitingShipmentItem: DashboardTodoItemView? = null
    internal var pickupItem: DashboardTodoItemView? = null
    internal var processingItem: DashboardTodoItemView? = null
    internal var shippedAwaitingPaymentItem: DashboardTodoItemView? = null
    internal var lowStockItem: DashboardTodoItemView? = null
    /**
     * Single presenter shared by setState and every row click action.
     */
    private val presenter = ToDoPresenter(0)
    /**
     * Taken from ProviderHolder.instance when the fragment is constructed.
     */
    private val actions: StoreSummaryFeature = ProviderHolder.instance
    private val lazyViewModel = lazy { AndroidResources(requireContext()) }

    /**
     * A null or non-StoreSummaryState argument makes the cast throw; afterwards state is
     * smart-cast.
     */
    override fun setState(state: Any?) {
        state as StoreSummaryState

        presenter.summaryState = state

        presenter.render()
    }

    override fun initViews(binding: ProfilePresenter) {
        rootLayout = binding.toDoListContainer
        abandonedOrdersItem = binding.viewDashboardTodoCardItemPickup
        awaitingPaymentItem = binding.viewDashboardTodoCardItemAwaitingPaymentAndShipment
        paidAwaitingShipmentItem = binding.viewDashboardTodoCardItemPaidAwaitingShipment
        pickupItem = binding.viewDashboardTodoCardItemShippedAwaitingPayment
        processingItem = binding.viewDashboardTodoCardItemProcessing
        shippedAwaitingPaymentItem = binding.viewDashboardTodoCardItemAbandonedOrders
        lowStockItem = binding.viewDashboardTodoCardItemlowStock
    }

    /**
     * Binds the presenter to this fragment before subscribing it to its model, then registers the
     * fragment with the feature; onStopLegacy undoes these in reverse order, feature first.
     */
    override fun onStartLegacy() {
        presenter.view = this
        presenter.model.subscribe(presenter)
        actions.attach(this)
    }

    override fun onStopLegacy() {
        actions.detach(this)
        presenter.detach()
    }

    /**
     * Inflates without attaching to the parent, then checks the eight required children in turn.
     * id always holds the ID of the child being checked, so a failure can name it. The root must
     * be a FrameLayout and is passed in both the first and third positions.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ProfilePresenter {
        val view = inflater.inflate(LayoutIds.fragment_to_do_list, parent, false)
        var id = ViewIds.fragment_to_do_list_card_widget_to_do
        // Each result is cast to the expected view type; a null ends the chain and falls through
        // to the throw below.
        val carIdView = o_2.a(id, view) as DashboardTodoCardWidget?
        if (carIdView != null) {
            val boutiqueId = view as FrameLayout
            id = ViewIds.view_dashboard_todo_card_item_abandoned_orders
            val animatedScrollId = o_2.a(id, view) as DashboardTodoItemView?
            if (animatedScrollId != null) {
                id = ViewIds.view_dashboard_todo_card_item_awaiting_payment_and_shipment
                val kebId = o_2.a(id, view) as DashboardTodoItemView?
                if (kebId != null) {
                    id = ViewIds.view_dashboard_todo_card_item_paid_awaiting_shipment
                    val l = o_2.a(id, view) as DashboardTodoItemView?
                    if (l != null) {
                        id = ViewIds.view_dashboard_todo_card_item_pickup
                        val bannerStrip = o_2.a(id, view) as DashboardTodoItemView?
                        if (bannerStrip != null) {
                            id = ViewIds.view_dashboard_todo_card_item_processing
                            val contextId = o_2.a(id, view) as DashboardTodoItemView?
                            if (contextId != null) {
                                id = ViewIds.view_dashboard_todo_card_item_shipped_awaiting_payment
                                val premiumId = o_2.a(id, view) as DashboardTodoItemView?
                                if (premiumId != null) {
                                    id = ViewIds.view_dashboard_todo_card_itemlow_stock
                                    val viewPool = o_2.a(id, view) as DashboardTodoItemView?
                                    if (viewPool != null) {
                                        // Only reached when all eight children are non-null.
                                        return ProfilePresenter(boutiqueId, carIdView, boutiqueId, animatedScrollId, kebId, l, bannerStrip, contextId, premiumId, viewPool)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the pickup item is null, id is view_dashboard_todo_card_item_pickup and the
        // message shows its resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Every row field is dereferenced with !!, so initViews must have filled them first; each
     * click action gets the shared presenter.
     */
    override fun onStateRestored(binding: ProfilePresenter) {
        abandonedOrdersItem!!.cardClick = PickupOrdersTodoAction(0, presenter)
        awaitingPaymentItem!!.cardClick = NotPaidNotShippedTodoAction(0, presenter)
        paidAwaitingShipmentItem!!.cardClick = PaidNotShippedTodoAction(0, presenter)
        pickupItem!!.cardClick = ShippedNotPaidTodoAction(0, presenter)
        processingItem!!.cardClick = ProcessingOrdersTodoAction(0, presenter)
        shippedAwaitingPaymentItem!!.cardClick = AbandonedCartsTodoAction(0, presenter)
        lowStockItem!!.cardClick = LowStockProductsTodoAction(0, presenter)
    }

    /**
     * A null bundle means a fresh start, so OrdersStateLoaded is sent once and not again when the
     * fragment is recreated with saved state.
     */
    override fun setupContent(savedInstanceState: Bundle?, binding: ProfilePresenter) {
        if (savedInstanceState == null) {
            actions.onAction(BaseOrdersState.OrdersStateLoaded.INSTANCE)
        }
    }

    override fun getDefaultStatusBarColor(): Int = 0

    override fun setupLayout() {
        AnalyticsTracker.trackScreen()
    }
}
