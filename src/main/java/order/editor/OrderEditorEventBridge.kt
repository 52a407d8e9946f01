/*
 * Translates event bus traffic into order editor actions and turns a few editor effects back into
 * bus posts. Each subscriber method reads one event type, drops events meant for other screens or
 * other orders, and passes an action to the dispatcher set by attach; until attach runs the
 * dispatcher is null and actions are discarded. Sticky selections are removed from the bus once
 * consumed so they are not delivered again.
 */
package order.editor

import mvi.ErrorContext
import customers.deletion.CustomerDeletedEvent
import app.errors.CustomerUpdatedEvent
import app.customers.events.CustomerSelectedEvent
import customers.picker.OpenCustomerEvent
import mvi.EventBridge
import mvi.MviStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import orderevents.OrderAddressDeleted as OrderAddressDeletedEvent
import orderevents.OrderAddressUpdated as OrderAddressUpdatedEvent
import orderevents.OrderDeletedEvent
import orderevents.OrderTrackingNumberUpdated as TrackingNumberUpdatedEvent
import pelnero.OrderItemAddRequest as OrderItemCreatedEvent
import orderitems.OrderItemDeletedEvent
import pelnero.OrderItemUpdateRequest as OrderItemEditedEvent
import selectionresults.CustomItemSelectedEvent
import selectionresults.OrderItemSelectedEvent as ProductSelectedEvent

/**
 * Connects the order editor with the event bus: forwards bus events as actions
 * and posts effects to the bus.
 */
class OrderEditorEventBridge(effectClass: Class<out Action2>) :
    EventBridge<Action2, OrderErrorResult>(effectClass) {

    @Subscribe(sticky = true)
    fun OrderItemSelected(event: ProductSelectedEvent) {
        // Selection results carry a source tag; only those tagged for the order editor are
        // consumed, and others stay sticky for their own screen.
        if (event.source != "order_editor") {
            return
        }
        // Removing the sticky copy keeps the same selection from being replayed on the next
        // register call.
        EventBus.getDefault().removeStickyEvent(event)
        dispatcher?.onAction(OrderEvent.ProductSelected(event.productId, event.variationId))
    }

    /**
     * Only three effect types are forwarded to the bus; every other effect is ignored.
     */
    override fun handleEffect(effect: Action2) {
        when (effect) {
            is OrderEvent.SendSetSelectedCustomer ->
                EventBus.getDefault().post(OpenCustomerEvent(effect.customer))
            is OrderEvent.SendOnOrderUpdated ->
                EventBus.getDefault().post(effect.orderDetails)
            is OrderEvent.SendOnOrderDeleted ->
                EventBus.getDefault().post(OrderDeletedEvent(effect.orderId))
            else -> {}
        }
    }

    /**
     * The dispatcher is set before registering because EventBus delivers pending sticky events
     * during register, and those handlers need a dispatcher to pass actions to.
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
        dispatcher?.onAction(OrderEvent.CustomItemSelected(event.item))
    }

    @Subscribe
    fun onCustomerDeleted(event: CustomerDeletedEvent) {
        dispatcher?.onAction(OrderEvent.CustomerDeleted(event.customerId))
    }

    /**
     * Unlike the item selections, customer selections are not filtered by source, so any sticky
     * selection is consumed here.
     */
    @Subscribe(sticky = true)
    fun onCustomerSelected(event: CustomerSelectedEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        val action = OrderEvent.CustomerSelected(event.customer)
        dispatcher?.onAction(action)
    }

    @Subscribe
    fun onCustomerUpdated(event: CustomerUpdatedEvent) {
        val action = OrderEvent.CustomerUpdated(event.customer)
        dispatcher?.onAction(action)
    }

    @Subscribe
    fun onOrderAddressDeleted(event: OrderAddressDeletedEvent) {
        // Only addresses of the order being edited here carry no order id
        if (event.orderId != null) {
            return
        }
        dispatcher?.onAction(OrderEvent.OrderAddressDeleted(event.orderAddressType))
    }

    @Subscribe
    fun onOrderAddressUpdated(event: OrderAddressUpdatedEvent) {
        // Same rule as for deletions: events carrying an order id are ignored.
        if (event.orderId != null) {
            return
        }
        dispatcher?.onAction(OrderEvent.OrderAddressUpdated(event.orderAddress, event.orderAddressType))
    }

    @Subscribe
    fun onOrderItemCreated(event: OrderItemCreatedEvent) {
        dispatcher?.onAction(OrderEvent.OrderItemCreated(event.orderItem))
    }

    @Subscribe
    fun onOrderItemDeleted(event: OrderItemDeletedEvent) {
        dispatcher?.onAction(OrderEvent.OrderItemDeleted(event.item))
    }

    @Subscribe
    fun onOrderItemEdited(event: OrderItemEditedEvent) {
        dispatcher?.onAction(OrderEvent.OrderItemUpdated(event.updatedOrderItem, event.initialOrderItem))
    }

    @Subscribe
    fun onOrderTrackingNumberUpdated(event: TrackingNumberUpdatedEvent) {
        // A null tracking number becomes an empty string, which ChangeDetector later treats as
        // blank.
        val trackingNumber = event.trackingNumber ?: ""
        dispatcher?.onAction(OrderEvent.TrackingNumberUpdated(trackingNumber, event.isFromScanner))
    }
}
