/*
 * Value supplier whose get() reads the holder in dd_2.c, casts it to gd_2 and returns its zza()
 * result.
 */
package ui.motion;

import com.google.android.gms.internal.measurement.dd_2;
import com.google.android.gms.internal.measurement.gd_2;

import supplier.ValueSupplier;

public final class ConfigValueSupplier implements ValueSupplier {
    public final int variant;

    public ConfigValueSupplier() {
        // The only constructor sets variant to 1, so hashCode and toString take the default branch
        // and use Object's versions.
        variant = 1;
    }

    @Override
    public int hashCode() {
        switch (variant) {
            case 0:
                throw null;
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (variant) {
            case 0:
                throw null;
            default:
                return super.toString();
        }
    }

    @Override
    public Object get() {
        return ((gd_2) dd_2.c.get()).zza();
    }
}
