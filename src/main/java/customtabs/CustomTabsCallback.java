/*
 * Defines the Binder callback contract for custom tabs, with a receiving stub and a sending proxy.
 * StubImpl.onTransact checks the interface token, answers the descriptor query, reads each call's
 * arguments in a fixed order and dispatches by transaction code to the abstract methods.
 * asInterface returns the local object when the binder lives in this process; otherwise it wraps
 * the binder in the StubImplImpl proxy, which writes arguments and calls transact on it.
 * CallbackParcels puts a 1 or 0 marker before nullable parcelables, and sender and receiver must
 * agree on codes and argument order.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface CustomTabsCallback extends IInterface {
    /**
     * Built by replacing each $ with a dot. The proxy writes it as the interface token and the
     * stub checks it, so both sides must hold the same string.
     */
    String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

    void onLayoutAdjusted() throws RemoteException;

    Bundle requestExtras() throws RemoteException;

    void onReadyNotified() throws RemoteException;

    void onPageStarted() throws RemoteException;

    void onPageEvent() throws RemoteException;

    void onMessageChannelEvent(Bundle bundle) throws RemoteException;

    void onStartEvent() throws RemoteException;

    void onStopEvent() throws RemoteException;

    void onExtraPayload(Bundle bundle, String str) throws RemoteException;

    void onTabEvent() throws RemoteException;

    void onBackEvent() throws RemoteException;

    final class CallbackParcels {
        /** Reads a parcelable preceded by a non-null marker, or null when the marker is 0. */
        public static Object readTypedObject(Parcel parcel, Parcelable.Creator creator) {
            return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
        }

        /**
         * Writes 1 followed by the object, or 0 alone for null. The reader must call
         * readTypedObject with the matching creator at the same position, or every later value is
         * read from the wrong offset.
         */
        public static void writeTypedObject(Parcel parcel, Parcelable parcelable, int flags) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    abstract class StubImpl extends Binder implements CustomTabsCallback {
        public StubImpl() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // return it directly when the caller and the stub share a process.
            attachInterface(this, CustomTabsCallback.DESCRIPTOR);
        }

        /**
         * Turns a binder received from elsewhere, such as in CustomTabsService2's onTransact, into
         * a callback. A null binder gives null, a local stub comes back as itself, and any other
         * binder gets a new proxy.
         */
        public static CustomTabsCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(CustomTabsCallback.DESCRIPTOR);
            if (local != null && local instanceof CustomTabsCallback) {
                return (CustomTabsCallback) local;
            }
            StubImplImpl proxy = new StubImplImpl();
            proxy.remote = binder;
            return proxy;
        }

        @Override
        public IBinder asBinder() {
            // The stub is itself the Binder, so this is the object that crosses process
            // boundaries.
            return this;
        }

        @Override
        public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String descriptor = CustomTabsCallback.DESCRIPTOR;
            // Codes 1 through 16777215 must start with the interface token; enforceInterface
            // throws SecurityException when the token differs, before any argument is read.
            if (i >= 1 && i <= 16777215) {
                parcel.enforceInterface(descriptor);
            }
            // This code asks for the descriptor, which is written to the reply without any
            // dispatch.
            if (i == 1598968902) {
                parcel2.writeString(descriptor);
                return true;
            }
            // Each case reads its arguments in exactly the order the sender wrote them, so adding
            // or reordering a value needs the same change on the writing side.
            switch (i) {
                case 2:
                    {
                        parcel.readInt();
                        Bundle bundle = (Bundle) CallbackParcels.readTypedObject(parcel, Bundle.CREATOR);
                        onStartEvent();
                        break;
                    }
                case 3:
                    {
                        parcel.readString();
                        Bundle bundle = (Bundle) CallbackParcels.readTypedObject(parcel, Bundle.CREATOR);
                        onBackEvent();
                        break;
                    }
                case 4:
                    // Code 4 carries only a marker-prefixed Bundle, matching the proxy's
                    // onMessageChannelEvent. It writes the no-exception header that the proxy's
                    // readException expects.
                    onMessageChannelEvent((Bundle) CallbackParcels.readTypedObject(parcel, Bundle.CREATOR));
                    parcel2.writeNoException();
                    break;
                case 5:
                    {
                        // The string is read first because the proxy's onExtraPayload writes the
                        // string before the bundle, even though the method takes the bundle first.
                        String readString = parcel.readString();
                        onExtraPayload((Bundle) CallbackParcels.readTypedObject(parcel, Bundle.CREATOR), readString);
                        parcel2.writeNoException();
                        break;
                    }
                case 6:
                    {
                        parcel.readInt();
                        Uri uri = (Uri) CallbackParcels.readTypedObject(parcel, Uri.CREATOR);
                        parcel.readInt();
                        Bundle bundle = (Bundle) CallbackParcels.readTypedObject(parcel, Bundle.CREATOR);
                        onTabEvent();
                        break;
                    }
                case 7:
                    {
                        parcel.readString();
                        Bundle bundle = (Bundle) CallbackParcels.readTypedObject(parcel, Bundle.CREATOR);
                        // Code 7 is the only case that returns a value. After the no-exception
                        // header, the Bundle is written behind a presence marker, so a null result
                        // arrives as marker 0.
                        Bundle requestExtras = requestExtras();
                        parcel2.writeNoException();
                        CallbackParcels.writeTypedObject(parcel2, requestExtras, 1);
                        break;
                    }
                case 8:
                    {
                        parcel.readInt();
                        parcel.readInt();
                        Bundle bundle = (Bundle) CallbackParcels.readTypedObject(parcel, Bundle.CREATOR);
                        onPageEvent();
                        break;
                    }
                case 9:
                    {
                        Bundle bundle = (Bundle) CallbackParcels.readTypedObject(parcel, Bundle.CREATOR);
                        onStopEvent();
                        break;
                    }
                case 10:
                    {
                        parcel.readInt();
                        parcel.readInt();
                        parcel.readInt();
                        parcel.readInt();
                        parcel.readInt();
                        Bundle bundle = (Bundle) CallbackParcels.readTypedObject(parcel, Bundle.CREATOR);
                        onLayoutAdjusted();
                        break;
                    }
                case 11:
                    {
                        Bundle bundle = (Bundle) CallbackParcels.readTypedObject(parcel, Bundle.CREATOR);
                        onPageStarted();
                        break;
                    }
                case 12:
                    {
                        Bundle bundle = (Bundle) CallbackParcels.readTypedObject(parcel, Bundle.CREATOR);
                        onReadyNotified();
                        break;
                    }
                default:
                    // Codes not handled here go to Binder.onTransact; every handled code returns
                    // true.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
            return true;
        }

        public static final class StubImplImpl implements CustomTabsCallback {
            /**
             * Set by asInterface right after construction; every proxy call transacts on this
             * binder.
             */
            public IBinder remote;

            @Override
            public final void onLayoutAdjusted() throws RemoteException {
                throw null;
            }

            @Override
            public final Bundle requestExtras() throws RemoteException {
                throw null;
            }

            @Override
            public final void onReadyNotified() throws RemoteException {
                throw null;
            }

            @Override
            public final void onPageStarted() throws RemoteException {
                throw null;
            }

            @Override
            public final void onPageEvent() throws RemoteException {
                throw null;
            }

            @Override
            public final void onMessageChannelEvent(Bundle bundle) throws RemoteException {
                // Each call takes a request parcel and a reply parcel and recycles both in
                // finally, so they are released even when transact or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    CallbackParcels.writeTypedObject(obtain, bundle, 0);
                    // readException rethrows an exception that the stub reported; otherwise the
                    // call returns with nothing more to read.
                    this.remote.transact(4, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                // Returns the wrapped remote binder, not this proxy.
                return this.remote;
            }

            @Override
            public final void onStartEvent() throws RemoteException {
                throw null;
            }

            @Override
            public final void onStopEvent() throws RemoteException {
                throw null;
            }

            @Override
            public final void onExtraPayload(Bundle bundle, String str) throws RemoteException {
                // Writes the token, then the string, then the marker-prefixed bundle, the order in
                // which the stub's code 5 case reads them.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsCallback.DESCRIPTOR);
                    obtain.writeString(str);
                    CallbackParcels.writeTypedObject(obtain, bundle, 0);
                    this.remote.transact(5, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void onTabEvent() throws RemoteException {
                throw null;
            }

            @Override
            public final void onBackEvent() throws RemoteException {
                throw null;
            }
        }
    }
}
