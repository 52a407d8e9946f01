/*
 * Writes a RemoteInterface into a Parcel as the strong binder returned by its asBinder.
 */
package app.vision.internal;

import android.os.Parcel;

import app.remote.RemoteInterface;

public final class BinderParcels {
    static {
        BinderParcels.class.getClassLoader();
    }

    public static void writeBinder(Parcel parcel, RemoteInterface remote) {
        parcel.writeStrongBinder(remote.asBinder());
    }
}
