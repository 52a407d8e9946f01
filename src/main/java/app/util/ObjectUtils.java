/*
 * Null-tolerant equality: two nulls are equal, a null first argument matches only null, otherwise
 * the first argument's equals decides.
 */
package app.util;

import com.google.android.gms.internal.measurement.ab_2;
import com.google.android.gms.internal.measurement.db_2;

import app.events.ValueSupplier;

public final class ObjectUtils implements ValueSupplier {

    public static boolean equalsSafe(final Object o, final Object o2) {
        return (o == null) ? (o2 == null) : o.equals(o2);
    }

    @Override
    public Object getValue() {
        return ((db_2) ab_2.c.get()).a();
    }
}
