/*
 * Bridges events on the default EventBus to the store summary. attach keeps the store's message
 * dispatcher and registers for events. Each handler then sends a refresh action for the area that
 * changed: cart events send ReceivedRefresh, order events send ReceivedOrdersSummary, and product
 * events send ReceivedProductsSummary. A loaded abandoned-orders summary is wrapped, together with
 * its data, in ReceivedAbandonedCartsSummary. Events that arrive before attach are dropped.
 */
package app.orders2;

import app.cart2.AbandonedCartHiddenEvent;
import app.cart2.AbandonedCartsUpdatedEvent;
import app.products.events.ProductUpdated;
import app.summary.AbandonedOrdersSummary;
import mvi.ActionCallback;
import mvi.ActionHandler;
import mvi.MviStore;
import orderevents.OrderDeletedEvent;
import orderevents.OrderFulfillmentStatusUpdated;
import orderevents.OrderPaymentStatusUpdated;
import orderevents.OrdersSyncCompleteEvent;
import orderevents.OrdersSyncProgressEvent;
import product.errors.ProductDeletedEvent;
import syncresults.ProductsSyncCompleteEvent;
import syncresults.ProductsSyncProgressEvent;

public final class AbandonedCartsPresenter extends ActionHandler {
    /**
     * The class token is handed straight to ActionHandler.
     */
    public AbandonedCartsPresenter(Class clazz) {
        super(clazz);
    }

    @Override
    public final void attach(MviStore.MessageDispatcher actions) {
        // The dispatcher is stored before registering, so an event delivered during registration
        // already has somewhere to go.
        super.actions = actions;
        // Subscribe to store events on the shared event bus
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public final void bind(Object receivedAction) {
        // An action of any other type throws ClassCastException at this cast.
        ReceivedSummaryAction action = (ReceivedSummaryAction) receivedAction;
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onAbandonedCartHidden(AbandonedCartHiddenEvent event) {
        // Each handler reads the dispatcher once into a local variable and does nothing while it
        // is null, that is, before attach.
        ActionCallback<StoreSummaryAction> actionCallback = super.actions;
        if (actionCallback != null) {
            actionCallback.onAction(ReceivedSummaryAction.ReceivedRefresh.INSTANCE);
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onAbandonedCartsUpdated(AbandonedCartsUpdatedEvent event) {
        ActionCallback<StoreSummaryAction> actionCallback = super.actions;
        if (actionCallback != null) {
            actionCallback.onAction(ReceivedSummaryAction.ReceivedRefresh.INSTANCE);
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onAbandonedOrdersSummaryLoaded(AbandonedOrdersSummary event) {
        ActionCallback<StoreSummaryAction> actionCallback = super.actions;
        if (actionCallback != null) {
            actionCallback.onAction(new ReceivedSummaryAction.ReceivedAbandonedCartsSummary(event));
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onOrderDeleted(OrderDeletedEvent event) {
        ActionCallback<StoreSummaryAction> actionCallback = super.actions;
        if (actionCallback != null) {
            actionCallback.onAction(ReceivedSummaryAction.ReceivedOrdersSummary.INSTANCE);
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onOrderFulfillmentStatusUpdated(OrderFulfillmentStatusUpdated event) {
        ActionCallback<StoreSummaryAction> actionCallback = super.actions;
        if (actionCallback != null) {
            actionCallback.onAction(ReceivedSummaryAction.ReceivedOrdersSummary.INSTANCE);
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onOrderPaymentStatusUpdated(OrderPaymentStatusUpdated event) {
        ActionCallback<StoreSummaryAction> actionCallback = super.actions;
        if (actionCallback != null) {
            actionCallback.onAction(ReceivedSummaryAction.ReceivedOrdersSummary.INSTANCE);
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onOrdersSyncComplete(OrdersSyncCompleteEvent event) {
        ActionCallback<StoreSummaryAction> actionCallback = super.actions;
        if (actionCallback != null) {
            actionCallback.onAction(ReceivedSummaryAction.ReceivedOrdersSummary.INSTANCE);
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onOrdersSyncProgress(OrdersSyncProgressEvent event) {
        ActionCallback<StoreSummaryAction> actionCallback = super.actions;
        if (actionCallback != null) {
            actionCallback.onAction(ReceivedSummaryAction.ReceivedOrdersSummary.INSTANCE);
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onProductDeleted(ProductDeletedEvent event) {
        ActionCallback<StoreSummaryAction> actionCallback = super.actions;
        if (actionCallback != null) {
            actionCallback.onAction(ReceivedSummaryAction.ReceivedProductsSummary.INSTANCE);
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onProductUpdated(ProductUpdated event) {
        ActionCallback<StoreSummaryAction> actionCallback = super.actions;
        if (actionCallback != null) {
            actionCallback.onAction(ReceivedSummaryAction.ReceivedProductsSummary.INSTANCE);
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onProductsSyncComplete(ProductsSyncCompleteEvent event) {
        ActionCallback<StoreSummaryAction> actionCallback = super.actions;
        if (actionCallback != null) {
            actionCallback.onAction(ReceivedSummaryAction.ReceivedProductsSummary.INSTANCE);
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onProductsSyncProgress(ProductsSyncProgressEvent event) {
        ActionCallback<StoreSummaryAction> actionCallback = super.actions;
        if (actionCallback != null) {
            actionCallback.onAction(ReceivedSummaryAction.ReceivedProductsSummary.INSTANCE);
        }
    }
}
