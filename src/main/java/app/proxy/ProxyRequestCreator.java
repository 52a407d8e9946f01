package app.proxy;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ProxyRequestCreator implements Parcelable.Creator<ProxyRequest> {
    public ProxyRequestCreator() {
    }

    @Override
    public ProxyRequest createFromParcel(Parcel parcel) {
        Bundle headers = null;
        byte[] body = null;
        long timeout = 0L;
        int method = 0;
        int versionCode = 0;
        int end = SafeParcelReader.z(parcel);
        String url = null;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
                case '\u0001':
                    url = SafeParcelReader.g(parcel, header);
                    break;
                case '\u0002':
                    method = SafeParcelReader.t(parcel, header);
                    break;
                case '\u0003':
                    timeout = SafeParcelReader.v(parcel, header);
                    break;
                case '\u0004':
                    body = SafeParcelReader.c(parcel, header);
                    break;
                case '\u0005':
                    headers = SafeParcelReader.b(parcel, header);
                    break;
                case '\u03e8':
                    versionCode = SafeParcelReader.t(parcel, header);
                    break;
                default:
                    SafeParcelReader.y(parcel, header);
            }
        }

        SafeParcelReader.l(parcel, end);
        return new ProxyRequest(versionCode, url, method, timeout, body, headers);
    }

    @Override
    public ProxyRequest[] newArray(int size) {
        return new ProxyRequest[size];
    }
}
