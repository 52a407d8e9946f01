/*
 * Gives each order-edit analytics event its own subclass of one abstract base, which passes the
 * caller's name and value straight to TrackingEvent. The subclasses add no fields or logic, so
 * only their type distinguishes them, and the caller chooses the name string each time.
 */
package app.order.editor;

public abstract class OrderEditEvent extends TrackingEvent {
    public OrderEditEvent(String name, Object value){
        super(name, value);
    }

    public static final class DiscountEdited extends OrderEditEvent {
        /**
         * The parameters named productName and productValue are just the event name and value; no
         * name is fixed here.
         */
        public DiscountEdited(String productName, Object productValue){
            super(productName, productValue);
        }
    }

    public static final class HandlingFeeEdited extends OrderEditEvent {
        public HandlingFeeEdited(String productName, Object productValue){
            super(productName, productValue);
        }
    }

    public static final class ShippingCostEdited extends OrderEditEvent {
        public ShippingCostEdited(String productName, Object productValue){
            super(productName, productValue);
        }
    }

    public static final class TaxesEdited extends OrderEditEvent {
        public TaxesEdited(String productName, Object productValue){
            super(productName, productValue);
        }
    }

    public static final class ShippingMethodEdited extends OrderEditEvent {
        public ShippingMethodEdited(String productName, Object productValue){
            super(productName, productValue);
        }
    }

    public static final class PaymentMethodEdited extends OrderEditEvent {
        public PaymentMethodEdited(String productName, Object productValue){
            super(productName, productValue);
        }
    }

    public static final class TrackingNumberEdited extends OrderEditEvent {
        public TrackingNumberEdited(String productName, Object productValue){
            super(productName, productValue);
        }
    }

    /**
     * SurchargeEdited follows the same pattern; a new kind of edit needs only another subclass
     * like it.
     */
    public static final class SurchargeEdited extends OrderEditEvent {
        public SurchargeEdited(String productName, Object productValue){
            super(productName, productValue);
        }
    }
}
