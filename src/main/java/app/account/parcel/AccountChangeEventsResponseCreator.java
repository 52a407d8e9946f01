/*
 * Decodes an AccountChangeEventsResponse: field 1 gives the version, field 2 a list of
 * AccountChangeEvent built with that type's CREATOR, and any other id goes to the fallback branch.
 */
package app.account.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEvent;
import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class AccountChangeEventsResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        int version = 0;
        ArrayList events = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast to char means only the low 16 bits of the header are compared with the ids.
            char c = (char) readInt;
            if (c == 1) {
                version = SafeParcelReader.t(parcel, readInt);
            } else if (c != 2) {
                SafeParcelReader.y(parcel, readInt);
            } else {
                events = SafeParcelReader.k(parcel, readInt, AccountChangeEvent.CREATOR);
            }
        }
        SafeParcelReader.l(parcel, end);
        // events stays null, not an empty list, when field 2 is absent.
        return new AccountChangeEventsResponse(version, events);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AccountChangeEventsResponse[size];
    }
}
