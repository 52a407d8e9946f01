/*
 * Wraps each order-editor tracking parameter as a TrackingEvent that holds a name and an untyped
 * value. All 19 nested subclasses only pass both arguments on to this base constructor. The
 * subclass type is therefore the only thing that tells one parameter from another, and the name is
 * whatever the caller supplies.
 */
package app.order.editor;

/**
 * What the order editor reports when an order is saved or placed: each parameter is tracked as its
 * name and its value (whether that part of the order changed or was used, a count or a sum).
 */
public abstract class OrderEditedParam extends TrackingEvent {
    /**
     * The value is an Object, so a flag, a count or an amount passes here without a type check.
     * The name is passed through unchanged, so the tracked key comes entirely from the caller.
     */
    public OrderEditedParam(String name, Object value) {
        super(name, value);
    }

    /**
     * ItemEdited and the other classes ending in Edited add no fields or behaviour. Adding a new
     * parameter only needs another subclass with the same two-argument constructor.
     */
    public static final class ItemEdited extends OrderEditedParam {
        public ItemEdited(String name, Object value) {
            super(name, value);
        }
    }

    /**
     * ItemCountEdited is a separate type from ItemEdited. Any code that dispatches with instanceof
     * treats the two as different parameters, even when they are given the same name.
     */
    public static final class ItemCountEdited extends OrderEditedParam {
        public ItemCountEdited(String name, Object value) {
            super(name, value);
        }
    }

    public static final class CustomerEdited extends OrderEditedParam {
        public CustomerEdited(String name, Object value) {
            super(name, value);
        }
    }

    public static final class DiscountEdited extends OrderEditedParam {
        public DiscountEdited(String name, Object value) {
            super(name, value);
        }
    }

    public static final class ShippingCostEdited extends OrderEditedParam {
        public ShippingCostEdited(String name, Object value) {
            super(name, value);
        }
    }

    public static final class ShippingAddressEdited extends OrderEditedParam {
        public ShippingAddressEdited(String name, Object value) {
            super(name, value);
        }
    }

    public static final class ShippingCarrierEdited extends OrderEditedParam {
        public ShippingCarrierEdited(String name, Object value) {
            super(name, value);
        }
    }

    public static final class BillingAddressEdited extends OrderEditedParam {
        public BillingAddressEdited(String name, Object value) {
            super(name, value);
        }
    }

    public static final class PaymentEdited extends OrderEditedParam {
        public PaymentEdited(String name, Object value) {
            super(name, value);
        }
    }

    public static final class HandlingFeeEdited extends OrderEditedParam {
        public HandlingFeeEdited(String name, Object value) {
            super(name, value);
        }
    }

    public static final class TipsEdited extends OrderEditedParam {
        public TipsEdited(String name, Object value) {
            super(name, value);
        }
    }

    /**
     * Items, Customer, Discount, ShippingCost and ShippingAddress share names with the Edited
     * classes above but share no code with them. Keep each pair apart when choosing which type to
     * construct.
     */
    public static final class Items extends OrderEditedParam {
        public Items(String name, Object value) {
            super(name, value);
        }
    }

    public static final class Customer extends OrderEditedParam {
        public Customer(String name, Object value) {
            super(name, value);
        }
    }

    public static final class Discount extends OrderEditedParam {
        public Discount(String name, Object value) {
            super(name, value);
        }
    }

    public static final class ShippingCost extends OrderEditedParam {
        public ShippingCost(String name, Object value) {
            super(name, value);
        }
    }

    public static final class ShippingAddress extends OrderEditedParam {
        public ShippingAddress(String name, Object value) {
            super(name, value);
        }
    }

    /**
     * PaymentAddressFilled and PaymentAddressOther are two unrelated types. Neither inherits from
     * BillingAddressEdited, so a check for one does not match the other.
     */
    public static final class PaymentAddressFilled extends OrderEditedParam {
        public PaymentAddressFilled(String name, Object value) {
            super(name, value);
        }
    }

    public static final class PaymentAddressOther extends OrderEditedParam {
        public PaymentAddressOther(String name, Object value) {
            super(name, value);
        }
    }

    /**
     * OrderSum also takes its value as Object, so an amount of any numeric type, or null, is
     * accepted as it is.
     */
    public static final class OrderSum extends OrderEditedParam {
        public OrderSum(String name, Object value) {
            super(name, value);
        }
    }
}
