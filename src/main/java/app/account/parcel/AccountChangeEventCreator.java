/*
 * Rebuilds an AccountChangeEvent from a parcel in the SafeParcelReader layout. A loop reads one
 * header int per field and dispatches on its id to the matching SafeParcelReader call. It stops
 * once the data position reaches the end offset taken before the loop, and the collected values
 * then go to the constructor.
 */
package app.account.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEvent;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountChangeEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        long timestamp = 0;
        String accountName = null;
        String changeData = null;
        int version = 0;
        int changeType = 0;
        int eventIndex = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header, so those alone choose the
            // case; ids outside 1 to 6 fall to the default branch.
            switch ((char) readInt) {
                case 1:
                    version = SafeParcelReader.t(parcel, readInt);
                    break;
                case 2:
                    timestamp = SafeParcelReader.v(parcel, readInt);
                    break;
                case 3:
                    accountName = SafeParcelReader.g(parcel, readInt);
                    break;
                case 4:
                    changeType = SafeParcelReader.t(parcel, readInt);
                    break;
                case 5:
                    eventIndex = SafeParcelReader.t(parcel, readInt);
                    break;
                case 6:
                    changeData = SafeParcelReader.g(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.y(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.l(parcel, end);
        // Fields absent from the parcel keep their defaults of 0 or null. Ids 4 and 5 supply
        // changeType and eventIndex, which the constructor takes after accountName.
        return new AccountChangeEvent(version, timestamp, accountName, changeType, eventIndex, changeData);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AccountChangeEvent[size];
    }
}
