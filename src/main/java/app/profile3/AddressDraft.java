/*
 * Holds four address parts, each possibly null, and reports through hasAnyField whether at least
 * one of them is set.
 */
package app.profile3;

import com.ecwid.android.data.address.objects.Location;

import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Holds the parts of an address; any of [addressLine], [city], [location]
 * and [postalCode] may be null.
 */
public final class AddressDraft {

    public final String addressLine;
    public final String city;
    public final Location location;
    public final String postalCode;

    public AddressDraft(String addressLine, String city, Location location, String postalCode) {
        this.addressLine = addressLine;
        this.city = city;
        this.location = location;
        this.postalCode = postalCode;
    }

    /**
     * Collects the four fields, drops the nulls and is true when anything remains; an empty string
     * still counts as set, so only all-null input gives false.
     */
    public final boolean hasAnyField() {
        Object[] fields = new Object[]{addressLine, city, location, postalCode};
        List<Object> nonNullValues = ArraysKt.filterNotNull(fields);

        return !((Collection) nonNullValues).isEmpty();
    }
}
