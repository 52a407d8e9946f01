/*
 * Implements d3_2 by reading the current pc_2 from qc_2.c and returning its e() result on each zza
 * call.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.pc_2;
import com.google.android.gms.internal.measurement.qc_2;

import app.events.d3_2;

public final class FlagValueSupplier implements d3_2 {
    @Override
    public Object zza() {
        return ((pc_2) qc_2.c.get()).e();
    }
}
