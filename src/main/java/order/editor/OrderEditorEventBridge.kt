package order.editor

import mvi.ErrorContext
import customers.deletion.CustomerDeletedEvent
import app.errors.CustomerUpdatedEvent
import customers.picker.CustomerSelectedEvent
import customers.picker.OpenCustomerEvent
import mvi.EventBridge
import mvi.MviStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import orderevents.OrderAddressDeletedEvent
import orderevents.OrderAddressUpdatedEvent
import orderevents.OrderChangedEvent
import orderevents.TrackingNumberUpdatedEvent
import orderitems.OrderItemCreatedEvent
import orderitems.OrderItemDeletedEvent
import orderitems.OrderItemEditedEvent
import productpicker.CustomItemSelectedEvent
import productpicker.ProductSelectedEvent

/**
 * Connects the order editor with the event bus: forwards bus events as actions
 * and posts effects to the bus.
 */
class OrderEditorEventBridge(effectClass: Class<OrderEditorEvent>) :
    EventBridge<CheckoutStep, OrderEditorEvent>(effectClass) {

    /**
     * Sticky, so a selection posted before registration is still delivered when the bridge
     * registers.
     */
    @Subscribe(sticky = true)
    fun OrderItemSelected(event: ProductSelectedEvent) {
        // Events for other screens are left sticky on the bus for their own subscriber.
        if (event.source != "order_editor") {
            return
        }
        // Removed once consumed so the same selection is not delivered again on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(event)
        // Before attach the dispatcher is null and the event is dropped.
        dispatcher?.onAction(OrderEditorEvent.ProductSelected(event.product, event.quantity))
    }

    /**
     * Only these three effects go to the bus, and any other effect is ignored here.
     */
    override fun handleEffect(effect: OrderEditorEvent) {
        when (effect) {
            is OrderEditorEvent.PostCustomerEvent ->
                EventBus.getDefault().post(OpenCustomerEvent(effect.customer))
            is OrderEditorEvent.SendOnOrderUpdated ->
                EventBus.getDefault().post(effect.orderDetails)
            is OrderEditorEvent.PostOrderEvent ->
                EventBus.getDefault().post(OrderChangedEvent(effect.order))
            else -> {}
        }
    }

    /**
     * The dispatcher is set before registering, because registering delivers pending sticky events
     * at once.
     */
    override fun attach(dispatcher: ErrorContext<Action2, OrderErrorResult>) {
        this.dispatcher = dispatcher
        EventBus.getDefault().register(this)
    }

    @Subscribe(sticky = true)
    fun onCustomItemSelected(event: CustomItemSelectedEvent) {
        if (event.source != "order_editor") {
            return
        }
        EventBus.getDefault().removeStickyEvent(event)
        dispatcher?.onAction(OrderEditorEvent.CustomItemSelected(event.item))
    }

    /**
     * Neither sticky nor filtered by source, so any deletion posted while registered is forwarded.
     */
    @Subscribe
    fun onCustomerDeleted(event: CustomerDeletedEvent) {
        dispatcher?.onAction(OrderEditorEvent.CustomerDeleted(event.customerId))
    }

    @Subscribe(sticky = true)
    fun onCustomerSelected(event: CustomerSelectedEvent) {
        if (event.source != "order_editor") {
            return
        }
        EventBus.getDefault().removeStickyEvent(event)
        val action = OrderEditorEvent.CustomerSelected(event.customer)
        dispatcher?.onAction(action)
    }

    @Subscribe
    fun onCustomerUpdated(event: CustomerUpdatedEvent) {
        val action = OrderEditorEvent.CustomerUpdated(event.customer)
        dispatcher?.onAction(action)
    }

    @Subscribe
    fun onOrderAddressDeleted(event: OrderAddressDeletedEvent) {
        // Only addresses of the order being edited here carry no order id
        if (event.orderId != null) {
            return
        }
        dispatcher?.onAction(OrderEditorEvent.AddressDeleted(event.addressType))
    }

    @Subscribe
    fun onOrderAddressUpdated(event: OrderAddressUpdatedEvent) {
        // Same rule as for deletion: events that carry an order id are skipped.
        if (event.orderId != null) {
            return
        }
        dispatcher?.onAction(OrderEditorEvent.AddressUpdated(event.address, event.addressType))
    }

    @Subscribe
    fun onOrderItemCreated(event: OrderItemCreatedEvent) {
        dispatcher?.onAction(OrderEditorEvent.OrderItemCreated(event.item))
    }

    @Subscribe
    fun onOrderItemDeleted(event: OrderItemDeletedEvent) {
        dispatcher?.onAction(OrderEditorEvent.OrderItemDeleted(event.item))
    }

    @Subscribe
    fun onOrderItemEdited(event: OrderItemEditedEvent) {
        dispatcher?.onAction(OrderEditorEvent.OrderItemEdited(event.oldItem, event.newItem))
    }

    @Subscribe
    fun onOrderTrackingNumberUpdated(event: TrackingNumberUpdatedEvent) {
        // A null number becomes empty, which ChangeDetector treats as blank.
        val trackingNumber = event.trackingNumber ?: ""
        dispatcher?.onAction(OrderEditorEvent.TrackingNumberUpdated(trackingNumber, event.addedByScanner))
    }
}
