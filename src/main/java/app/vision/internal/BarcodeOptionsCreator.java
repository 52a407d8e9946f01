/*
 * Rebuilds a zzk object from a Parcel. createFromParcel walks field headers up to the bound
 * returned by SafeParcelReader.z, keeps the strings with ids 2 to 6 and two nested zzj values with
 * ids 7 and 8, then copies them into a new zzk. A field missing from the parcel stays null, and
 * newArray gives a zzk array of the requested length.
 */
package app.vision.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.mlkit_vision_barcode.zzj;
import com.google.android.gms.internal.mlkit_vision_barcode.zzk;

public final class BarcodeOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzk[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        zzj firstZzj = null;
        zzj secondZzj = null;
        // Each pass reads one header; if an id repeats, the later value wins, so a parcel with two
        // id-2 fields leaves str holding the second.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header.
            switch ((char) header) {
                case 2:
                    str = SafeParcelReader.g(parcel, header);
                    break;
                case 3:
                    str2 = SafeParcelReader.g(parcel, header);
                    break;
                case 4:
                    str3 = SafeParcelReader.g(parcel, header);
                    break;
                case 5:
                    str4 = SafeParcelReader.g(parcel, header);
                    break;
                case 6:
                    str5 = SafeParcelReader.g(parcel, header);
                    break;
                case 7:
                    firstZzj = SafeParcelReader.f(parcel, header, zzj.CREATOR);
                    break;
                case 8:
                    secondZzj = SafeParcelReader.f(parcel, header, zzj.CREATOR);
                    break;
                default:
                    // Ids other than 2 to 8 are passed to y with their header and stored nowhere.
                    SafeParcelReader.y(parcel, header);
                    break;
            }
        }
        // l gets the same end bound once the loop finishes, before any result is built.
        SafeParcelReader.l(parcel, end);
        zzk result = new zzk(0);
        result.b = str;
        result.c = str2;
        result.d = str3;
        result.e = str4;
        result.f = str5;
        // Field 7 goes to g and field 8 goes to i, so h keeps whatever zzk(0) set.
        result.g = firstZzj;
        result.i = secondZzj;
        return result;
    }
}
