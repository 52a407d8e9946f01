/*
 * Reads an AccountChangeEventsRequest from a parcel by looping over field headers until the end
 * offset taken first, then builds the request from whichever fields arrived.
 */
package app.account.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountChangeEventsRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        int version = 0;
        String accountName = null;
        Account account = null;
        int eventIndex = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    version = SafeParcelReader.t(parcel, readInt);
                    break;
                case 2:
                    // Field id 2 carries the event index, and the constructor takes it second,
                    // right after version.
                    eventIndex = SafeParcelReader.t(parcel, readInt);
                    break;
                case 3:
                    accountName = SafeParcelReader.g(parcel, readInt);
                    break;
                case 4:
                    // The nested Account is decoded through the platform Account.CREATOR.
                    account = SafeParcelReader.f(parcel, readInt, Account.CREATOR);
                    break;
                default:
                    SafeParcelReader.y(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.l(parcel, end);
        // Missing fields leave version and eventIndex at 0, and accountName and account null.
        return new AccountChangeEventsRequest(version, eventIndex, accountName, account);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AccountChangeEventsRequest[size];
    }
}
