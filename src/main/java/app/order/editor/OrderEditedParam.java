package app.order.editor;

/**
 * What the order editor reports as edited when an order is saved: each parameter is tracked as its
 * name and whether that part of the order changed.
 */
public abstract class OrderEditedParam extends TrackingEvent {
    public OrderEditedParam(String name, boolean edited) {
        super(name, edited);
    }

    public static final class ItemEdited extends OrderEditedParam {
        public ItemEdited(String name, boolean edited) {
            super(name, edited);
        }
    }

    public static final class ItemCountEdited extends OrderEditedParam {
        public ItemCountEdited(String name, boolean edited) {
            super(name, edited);
        }
    }

    public static final class CustomerEdited extends OrderEditedParam {
        public CustomerEdited(String name, boolean edited) {
            super(name, edited);
        }
    }

    public static final class DiscountEdited extends OrderEditedParam {
        public DiscountEdited(String name, boolean edited) {
            super(name, edited);
        }
    }

    public static final class ShippingCostEdited extends OrderEditedParam {
        public ShippingCostEdited(String name, boolean edited) {
            super(name, edited);
        }
    }

    public static final class ShippingAddressEdited extends OrderEditedParam {
        public ShippingAddressEdited(String name, boolean edited) {
            super(name, edited);
        }
    }

    public static final class ShippingCarrierEdited extends OrderEditedParam {
        public ShippingCarrierEdited(String name, boolean edited) {
            super(name, edited);
        }
    }

    public static final class BillingAddressEdited extends OrderEditedParam {
        public BillingAddressEdited(String name, boolean edited) {
            super(name, edited);
        }
    }

    public static final class PaymentEdited extends OrderEditedParam {
        public PaymentEdited(String name, boolean edited) {
            super(name, edited);
        }
    }

    public static final class HandlingFeeEdited extends OrderEditedParam {
        public HandlingFeeEdited(String name, boolean edited) {
            super(name, edited);
        }
    }

    public static final class TipsEdited extends OrderEditedParam {
        public TipsEdited(String name, boolean edited) {
            super(name, edited);
        }
    }
}
