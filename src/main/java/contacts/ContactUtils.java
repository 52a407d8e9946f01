package contacts;

import com.ecwid.android.data.orders.objects.PersonInfo;

/** Reading contact details off an order's or a cart's people. */
public final class ContactUtils {

    private ContactUtils() {
    }

    /** The billing person's phone, else the shipping person's; null where neither has one. */
    public static String getPhone(PersonInfo billingPerson, PersonInfo shippingPerson) {
        if (billingPerson != null && !billingPerson.getPhone().trim().isEmpty()) {
            return billingPerson.getPhone();
        }
        if (shippingPerson != null && !shippingPerson.getPhone().trim().isEmpty()) {
            return shippingPerson.getPhone();
        }
        return null;
    }
}
