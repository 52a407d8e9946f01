/*
 * Rebuilds a zzr from a Parcel by walking field headers up to the bound from SafeParcelReader.z.
 * It keeps the strings with ids 2 and 3 and copies them into b and c of a new zzr.
 */
package app.vision.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.mlkit_vision_barcode.zzr;

public final class BarcodeResultCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzr[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header.
            char fieldId = (char) header;
            if (fieldId == 2) {
                str = SafeParcelReader.g(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.y(parcel, header);
            } else {
                str2 = SafeParcelReader.g(parcel, header);
            }
        }
        SafeParcelReader.l(parcel, end);
        zzr result = new zzr(0);
        // A string absent from the parcel stays null in the result.
        result.b = str;
        result.c = str2;
        return result;
    }
}
