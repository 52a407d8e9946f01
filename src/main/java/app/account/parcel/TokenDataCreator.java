/*
 * Rebuilds TokenData from a parcel by reading tagged fields 1 to 7 in whatever order they appear,
 * until the end offset fetched before the loop, and passing them to the constructor.
 */
package app.account.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.TokenData;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class TokenDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        ArrayList<String> scopes = null;
        String token = null;
        // A boxed Long, so an absent field 3 leaves expiration null rather than 0.
        Long expiration = null;
        String scopeData = null;
        int version = 0;
        boolean cached = false;
        boolean snowballed = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the header pick the case; unknown ids, such as 8, go to the
            // default branch.
            switch ((char) readInt) {
                case 1:
                    version = SafeParcelReader.t(parcel, readInt);
                    break;
                case 2:
                    token = SafeParcelReader.g(parcel, readInt);
                    break;
                case 3:
                    expiration = SafeParcelReader.w(parcel, readInt);
                    break;
                case 4:
                    cached = SafeParcelReader.m(parcel, readInt);
                    break;
                case 5:
                    snowballed = SafeParcelReader.m(parcel, readInt);
                    break;
                case 6:
                    // Field 6 holds the scope strings as a list.
                    scopes = SafeParcelReader.i(parcel, readInt);
                    break;
                case 7:
                    scopeData = SafeParcelReader.g(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.y(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.l(parcel, end);
        // Defaults for absent fields: version 0, both flags false, and token, scopes and scopeData
        // null.
        return new TokenData(version, token, expiration, cached, snowballed, scopes, scopeData);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TokenData[size];
    }
}
