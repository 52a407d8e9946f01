package app.proxy;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ProxyResponseCreator implements Parcelable.Creator<ProxyResponse> {
    public ProxyResponseCreator() {
    }

    @Override
    public ProxyResponse createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.z(parcel);
        byte[] body = null;
        int versionCode = 0;
        int gmsStatusCode = 0;
        int statusCode = 0;
        PendingIntent recoveryAction = null;
        Bundle headers = null;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
                case '\u0001':
                    gmsStatusCode = SafeParcelReader.t(parcel, header);
                    break;
                case '\u0002':
                    recoveryAction = SafeParcelReader.f(parcel, header, PendingIntent.CREATOR);
                    break;
                case '\u0003':
                    statusCode = SafeParcelReader.t(parcel, header);
                    break;
                case '\u0004':
                    headers = SafeParcelReader.b(parcel, header);
                    break;
                case '\u0005':
                    body = SafeParcelReader.c(parcel, header);
                    break;
                case '\u03e8':
                    versionCode = SafeParcelReader.t(parcel, header);
                    break;
                default:
                    SafeParcelReader.y(parcel, header);
            }
        }

        SafeParcelReader.l(parcel, end);
        return new ProxyResponse(versionCode, gmsStatusCode, recoveryAction, statusCode, headers, body);
    }

    @Override
    public ProxyResponse[] newArray(int size) {
        return new ProxyResponse[size];
    }
}
