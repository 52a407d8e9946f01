/*
 * Orders InstrumentData objects by their own compareTo; the casts throw ClassCastException for any
 * other type.
 */
package app.analytics.sort;

import com.facebook.internal.instrument.InstrumentData;

import java.util.Comparator;

public final class InstrumentDataComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        return ((InstrumentData) lhs).compareTo((InstrumentData) rhs);
    }
}
