/*
 * Gives each customer-related analytics event its own subclass of one abstract base. Every
 * subclass only forwards its two arguments to TrackingEvent, so the class marks which customer
 * action or field the event reports, while name and value hold the tracked pair. Nothing here
 * checks either argument, so null or empty values pass straight through.
 */
package app.order.editor;

/**
 * Being abstract, it is never created directly; callers pick a subclass.
 */
public abstract class CustomerEvent extends TrackingEvent {
    public CustomerEvent(String name, Object value) {
        super(name, value);
    }

    public static final class CustomerAdded extends CustomerEvent {
        /**
         * The productName and productValue parameters become the event name and value; no name is
         * fixed here, unlike in TaxTapped.
         */
        public CustomerAdded(String productName, Object productValue){
            super(productName, productValue);
        }
    }

    public static final class CustomerRemoved extends CustomerEvent {
        public CustomerRemoved(String productName, Object productValue){
            super(productName, productValue);
        }
    }

    public static final class CustomerSelected extends CustomerEvent {
        public CustomerSelected(String productName, Object productValue){
            super(productName, productValue);
        }
    }

    /**
     * This class and the Edited classes after it are built the same way and differ only by type,
     * so telling them apart needs an instanceof check.
     */
    public static final class NameEdited extends CustomerEvent {
        public NameEdited(String productName, Object productValue){
            super(productName, productValue);
        }
    }

    public static final class EmailEdited extends CustomerEvent {
        public EmailEdited(String productName, Object productValue){
            super(productName, productValue);
        }
    }

    public static final class PhoneEdited extends CustomerEvent {
        public PhoneEdited(String productName, Object productValue){
            super(productName, productValue);
        }
    }
    public static final class CompanyEdited extends CustomerEvent {
        public CompanyEdited(String productName, Object productValue){
            super(productName, productValue);
        }
    }
    public static final class BillingAddressEdited extends CustomerEvent {
        public BillingAddressEdited(String productName, Object productValue){
            super(productName, productValue);
        }
    }
    public static final class ShippingAddressEdited extends CustomerEvent {
        public ShippingAddressEdited(String productName, Object productValue){
            super(productName, productValue);
        }
    }
    public static final class NoteEdited extends CustomerEvent {
        public NoteEdited(String productName, Object productValue){
            super(productName, productValue);
        }
    }
    public static final class TaxIdEdited extends CustomerEvent {
        public TaxIdEdited(String productName, Object productValue){
            super(productName, productValue);
        }
    }
}
