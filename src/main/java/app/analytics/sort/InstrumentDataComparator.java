package app.analytics.sort;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.crashreport.CrashHandler;

import java.util.Comparator;

public final class InstrumentDataComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        // Both sides are cast, so non-InstrumentData arguments throw ClassCastException.
        return CrashHandler.Companion.b((InstrumentData) lhs, (InstrumentData) rhs);
    }
}
