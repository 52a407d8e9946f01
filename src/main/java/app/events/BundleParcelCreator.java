/*
 * Rebuilds a zzbc from a SafeParcelable-encoded parcel. It reads the object header, walks each
 * field up to the recorded end position, keeps only field 2 as a Bundle and wraps it; if field 2
 * is absent, the Bundle passed on is null.
 */
package app.events;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzbc;

public final class BundleParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int pos = SafeParcelReader.validateObjectHeader(parcel);
        Bundle b = null;
        while (parcel.dataPosition() < pos) {
            int field = parcel.readInt();
            // The low 16 bits of each field header hold the field id. Other ids are skipped, and a
            // repeated field 2 overwrites the earlier Bundle.
            if ((65535 & field) != 2) {
                SafeParcelReader.skipUnknownField(parcel, field);
            } else {
                b = SafeParcelReader.createBundle(parcel, field);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, pos);
        return new zzbc(b);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzbc[size];
    }
}
