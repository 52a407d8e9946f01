/*
 * Binder interface for posting a notification through a side channel in another process. Proxy
 * writes the call into a Parcel and sends it one-way to the remote binder; Stub is the abstract
 * Binder base for the implementing side.
 */
package notification;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface INotificationSideChannel extends IInterface {
    /**
     * The descriptor is formed at class initialization by replacing every '$' with '.', and both
     * ends must write and check this exact token.
     */
    public static final String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel"
            .replace('$', '.');

    void notifyWithSideChannel(String tag, int id, Notification notification) throws RemoteException;

    public static abstract class Stub extends Binder implements INotificationSideChannel {
        public static final int NO_TRANSACTION;

        static {
            NO_TRANSACTION = 0;
        }

        public static final class Proxy implements INotificationSideChannel {
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final void notifyWithSideChannel(String tag, int id, Notification notification)
                    throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(tag);
                    parcel.writeInt(id);
                    // Fields are written in a fixed order (token, tag, id, a null string, the int
                    // 1, then the notification), which the receiving side must read back in the
                    // same order.
                    parcel.writeString(null);
                    parcel.writeInt(1);

                    notification.writeToParcel(parcel, 0);

                    // FLAG_ONEWAY returns without waiting for the remote side, so no reply parcel
                    // is passed and errors raised remotely are not reported back.
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when writing or
                    // transact throws.
                    parcel.recycle();
                }
            }
        }
    }
}
