/*
 * Defines the Binder contract for the custom tabs service, with a receiving stub and a sending
 * proxy that must agree on codes and argument order. StubImpl.onTransact checks the token, answers
 * the descriptor query, decodes the arguments of codes 2 to 14, calls the matching method and
 * replies with a no-exception header and the result, sending booleans as 1 or 0. Callback binders
 * in a request become CustomTabsCallback objects through CustomTabsCallback.StubImpl.asInterface.
 * StubImplImpl writes the same layout, calls transact on its remote binder and reads the reply.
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

import java.util.List;

public interface CustomTabsService2 extends IInterface {
    /**
     * Built by turning each $ into a dot. The proxy sends it as the interface token and the stub
     * checks it, so both sides must hold the same string.
     */
    String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');

    boolean warmup(CustomTabsCallback customTabsCallback) throws RemoteException;

    boolean setSessionTimeout(long j) throws RemoteException;

    boolean prefetchUrls(CustomTabsCallback customTabsCallback, Uri uri, Bundle bundle, List<Bundle> list) throws RemoteException;

    boolean requestPostMessageChannel(CustomTabsCallback customTabsCallback, Uri uri, Bundle bundle) throws RemoteException;

    boolean validateOriginRelationship(int i, Uri uri, Bundle bundle, CustomTabsCallback customTabsCallback) throws RemoteException;

    int postMessage(CustomTabsCallback customTabsCallback, String str, Bundle bundle) throws RemoteException;

    boolean updateVisuals(CustomTabsCallback customTabsCallback, Bundle bundle) throws RemoteException;

    boolean keepAlive(CustomTabsCallback customTabsCallback, Bundle bundle) throws RemoteException;

    boolean mayLaunchUrl(CustomTabsCallback customTabsCallback, Uri uri) throws RemoteException;

    void setAppBundle(CustomTabsCallback customTabsCallback, Bundle bundle) throws RemoteException;

    Bundle extraCommand(Bundle bundle, String str) throws RemoteException;

    void newSession(CustomTabsCallback customTabsCallback, IBinder iBinder, Bundle bundle) throws RemoteException;

    boolean validateRelationship(int i, Uri uri, Bundle bundle, CustomTabsCallback customTabsCallback) throws RemoteException;

    final class ServiceParcels {
        /** Reads a parcelable preceded by a non-null marker, or null when the marker is 0. */
        public static Object readTypedObject(Parcel parcel, Parcelable.Creator creator) {
            return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
        }

        /**
         * Uses the same marker format as CustomTabsCallback.CallbackParcels. The proxy methods
         * that write the marker inline produce identical bytes, so readTypedObject can read either
         * form.
         */
        public static <T extends Parcelable> void writeTypedObject(Parcel parcel, T parcelable, int flags) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    abstract class StubImpl extends Binder implements CustomTabsService2 {
        public static final int NO_FLAGS;

        static {
            NO_FLAGS = 0;
        }

        public StubImpl() {
            // Attaching under DESCRIPTOR lets queryLocalInterface find this object when the caller
            // is in the same process.
            attachInterface(this, CustomTabsService2.DESCRIPTOR);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String descriptor = CustomTabsService2.DESCRIPTOR;
            // Codes 1 to 16777215 must carry the interface token; enforceInterface throws
            // SecurityException on a mismatch, before any argument is read.
            if (i >= 1 && i <= 16777215) {
                parcel.enforceInterface(descriptor);
            }
            // Answers a descriptor query with the descriptor string and no dispatch.
            if (i == 1598968902) {
                parcel2.writeString(descriptor);
                return true;
            }
            switch (i) {
                case 2:
                    {
                        // Boolean results go out as 1 or 0 after the no-exception header. The
                        // proxy turns them back with readInt() != 0, so true travels as 1 and
                        // false as 0.
                        int result = setSessionTimeout(parcel.readLong()) ? 1 : 0;
                        parcel2.writeNoException();
                        parcel2.writeInt(result);
                        break;
                    }
                case 3:
                    {
                        // A strong binder is read and wrapped: a null binder gives a null
                        // callback, and a binder from this process comes back as the original
                        // callback object.
                        int result = warmup(CustomTabsCallback.StubImpl.asInterface(parcel.readStrongBinder())) ? 1 : 0;
                        parcel2.writeNoException();
                        parcel2.writeInt(result);
                        break;
                    }
                case 4:
                    {
                        // The wire order is callback binder, marker-prefixed Uri, marker-prefixed
                        // Bundle, then a typed Bundle list, the same order the proxy's
                        // prefetchUrls writes.
                        CustomTabsCallback asInterface = CustomTabsCallback.StubImpl.asInterface(parcel.readStrongBinder());
                        Uri uri = (Uri) ServiceParcels.readTypedObject(parcel, Uri.CREATOR);
                        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                        // Java evaluates call arguments left to right, so the single Bundle is
                        // read before createTypedArrayList consumes the list.
                        int prefetchUrls = prefetchUrls(asInterface, uri, (Bundle) ServiceParcels.readTypedObject(parcel, creator),
                                parcel.createTypedArrayList(creator)) ? 1 : 0;
                        parcel2.writeNoException();
                        parcel2.writeInt(prefetchUrls);
                        break;
                    }
                case 5:
                    {
                        // The string is read into a local first because it comes before the bundle
                        // on the wire, although extraCommand takes the bundle first.
                        String readString = parcel.readString();
                        Bundle extraCommand = extraCommand((Bundle) ServiceParcels.readTypedObject(parcel, Bundle.CREATOR), readString);
                        parcel2.writeNoException();
                        // A null result is sent as marker 0, which the proxy's extraCommand turns
                        // back into null.
                        ServiceParcels.writeTypedObject(parcel2, extraCommand, 1);
                        break;
                    }
                case 6:
                    {
                        // Reads a callback and then a marker-prefixed Bundle, the layout the
                        // proxy's keepAlive writes.
                        int keepAlive = keepAlive(CustomTabsCallback.StubImpl.asInterface(parcel.readStrongBinder()),
                                (Bundle) ServiceParcels.readTypedObject(parcel, Bundle.CREATOR)) ? 1 : 0;
                        parcel2.writeNoException();
                        parcel2.writeInt(keepAlive);
                        break;
                    }
                case 7:
                    {
                        int mayLaunchUrl = mayLaunchUrl(CustomTabsCallback.StubImpl.asInterface(parcel.readStrongBinder()),
                                (Uri) ServiceParcels.readTypedObject(parcel, Uri.CREATOR)) ? 1 : 0;
                        parcel2.writeNoException();
                        parcel2.writeInt(mayLaunchUrl);
                        break;
                    }
                case 8:
                    {
                        // postMessage returns an int that is passed on as it is, so values other
                        // than 0 and 1 reach the caller unchanged.
                        int postMessage = postMessage(CustomTabsCallback.StubImpl.asInterface(parcel.readStrongBinder()),
                                parcel.readString(), (Bundle) ServiceParcels.readTypedObject(parcel, Bundle.CREATOR));
                        parcel2.writeNoException();
                        parcel2.writeInt(postMessage);
                        break;
                    }
                case 9:
                    {
                        // The callback is read first although it is the last parameter; the wire
                        // order here is binder, int, Uri, Bundle.
                        CustomTabsCallback customTabsCallback = CustomTabsCallback.StubImpl.asInterface(parcel.readStrongBinder());
                        int validateOriginRelationship = validateOriginRelationship(parcel.readInt(),
                                (Uri) ServiceParcels.readTypedObject(parcel, Uri.CREATOR),
                                (Bundle) ServiceParcels.readTypedObject(parcel, Bundle.CREATOR), customTabsCallback) ? 1 : 0;
                        parcel2.writeNoException();
                        parcel2.writeInt(validateOriginRelationship);
                        break;
                    }
                case 10:
                    {
                        int updateVisuals = updateVisuals(CustomTabsCallback.StubImpl.asInterface(parcel.readStrongBinder()),
                                (Bundle) ServiceParcels.readTypedObject(parcel, Bundle.CREATOR)) ? 1 : 0;
                        parcel2.writeNoException();
                        parcel2.writeInt(updateVisuals);
                        break;
                    }
                case 11:
                    {
                        int requestPostMessageChannel = requestPostMessageChannel(
                                CustomTabsCallback.StubImpl.asInterface(parcel.readStrongBinder()),
                                (Uri) ServiceParcels.readTypedObject(parcel, Uri.CREATOR),
                                (Bundle) ServiceParcels.readTypedObject(parcel, Bundle.CREATOR)) ? 1 : 0;
                        parcel2.writeNoException();
                        parcel2.writeInt(requestPostMessageChannel);
                        break;
                    }
                case 12:
                    {
                        // Unlike code 9, the Uri comes before the int here: binder, Uri, int,
                        // Bundle. Swapping the reads in either case would misread everything after
                        // the binder.
                        CustomTabsCallback customTabsCallback = CustomTabsCallback.StubImpl.asInterface(parcel.readStrongBinder());
                        Uri uri = (Uri) ServiceParcels.readTypedObject(parcel, Uri.CREATOR);
                        int validateRelationship = validateRelationship(parcel.readInt(), uri,
                                (Bundle) ServiceParcels.readTypedObject(parcel, Bundle.CREATOR), customTabsCallback) ? 1 : 0;
                        parcel2.writeNoException();
                        parcel2.writeInt(validateRelationship);
                        break;
                    }
                case 13:
                    // A void call still gets the no-exception header, followed by a 0 int.
                    setAppBundle(CustomTabsCallback.StubImpl.asInterface(parcel.readStrongBinder()),
                            (Bundle) ServiceParcels.readTypedObject(parcel, Bundle.CREATOR));
                    parcel2.writeNoException();
                    parcel2.writeInt(0);
                    break;
                case 14:
                    // Two binders are read in turn: the first is wrapped as a callback and the
                    // second is passed on as a raw IBinder.
                    newSession(CustomTabsCallback.StubImpl.asInterface(parcel.readStrongBinder()), parcel.readStrongBinder(),
                            (Bundle) ServiceParcels.readTypedObject(parcel, Bundle.CREATOR));
                    parcel2.writeNoException();
                    parcel2.writeInt(0);
                    break;
                default:
                    // Any other code goes to Binder.onTransact; every handled code returns true.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
            return true;
        }

        public static final class StubImplImpl implements CustomTabsService2 {
            /**
             * Every proxy method sends its transaction through this binder, so it must be set
             * before the first call.
             */
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final boolean keepAlive(CustomTabsCallback customTabsCallback, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsService2.DESCRIPTOR);
                    // writeStrongInterface sends the callback's binder, or null for a null
                    // callback, which the stub turns back into a null callback.
                    obtain.writeStrongInterface(customTabsCallback);
                    // The inline 1 or 0 marker matches ServiceParcels.writeTypedObject, so the
                    // stub reads it with readTypedObject.
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    this.remote.transact(6, obtain, obtain2, 0);
                    // readException rethrows an exception reported by the stub before the result
                    // int is read.
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    // Both parcels are recycled in finally, so they are released even when
                    // transact or readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void newSession(CustomTabsCallback customTabsCallback, IBinder iBinder, Bundle bundle) throws RemoteException {
                throw null;
            }

            @Override
            public final int postMessage(CustomTabsCallback customTabsCallback, String str, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsService2.DESCRIPTOR);
                    obtain.writeStrongInterface(customTabsCallback);
                    obtain.writeString(str);
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    this.remote.transact(8, obtain, obtain2, 0);
                    obtain2.readException();
                    // The int is returned unchanged, unlike the boolean calls.
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final boolean prefetchUrls(CustomTabsCallback customTabsCallback, Uri uri, Bundle bundle, List<Bundle> list) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsService2.DESCRIPTOR);
                    obtain.writeStrongInterface(customTabsCallback);
                    if (uri != null) {
                        obtain.writeInt(1);
                        uri.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // writeTypedList writes the size and then each element; a null list is written
                    // as -1, which createTypedArrayList on the stub side reads back as null.
                    obtain.writeTypedList(list);
                    this.remote.transact(4, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final boolean requestPostMessageChannel(CustomTabsCallback customTabsCallback, Uri uri, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsService2.DESCRIPTOR);
                    obtain.writeStrongInterface(customTabsCallback);
                    if (uri != null) {
                        obtain.writeInt(1);
                        uri.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Code 11 carries the callback, a marker-prefixed Uri and a marker-prefixed
                    // Bundle, in that order.
                    this.remote.transact(11, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final boolean setSessionTimeout(long j) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsService2.DESCRIPTOR);
                    // The timeout is the only argument, and the stub's code 2 case reads it back
                    // with readLong.
                    obtain.writeLong(j);
                    this.remote.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void setAppBundle(CustomTabsCallback customTabsCallback, Bundle bundle) throws RemoteException {
                throw null;
            }

            @Override
            public final boolean validateRelationship(int i, Uri uri, Bundle bundle, CustomTabsCallback customTabsCallback) throws RemoteException {
                throw null;
            }

            @Override
            public final boolean validateOriginRelationship(int i, Uri uri, Bundle bundle, CustomTabsCallback customTabsCallback) throws RemoteException {
                throw null;
            }

            @Override
            public final boolean warmup(CustomTabsCallback customTabsCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsService2.DESCRIPTOR);
                    obtain.writeStrongInterface(customTabsCallback);
                    // Code 3 sends only the callback binder.
                    this.remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final boolean updateVisuals(CustomTabsCallback customTabsCallback, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsService2.DESCRIPTOR);
                    obtain.writeStrongInterface(customTabsCallback);
                    // The shared helper writes the same marker layout as the inline blocks in the
                    // other proxy methods.
                    ServiceParcels.writeTypedObject(obtain, bundle, 0);
                    this.remote.transact(10, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final boolean mayLaunchUrl(CustomTabsCallback customTabsCallback, Uri uri) throws RemoteException {
                throw null;
            }

            @Override
            public final Bundle extraCommand(Bundle bundle, String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(CustomTabsService2.DESCRIPTOR);
                    // The string goes before the bundle, the order in which the code 5 case reads
                    // them.
                    obtain.writeString(str);
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    this.remote.transact(5, obtain, obtain2, 0);
                    obtain2.readException();
                    // A 0 marker means the service returned null; otherwise the Bundle follows the
                    // marker.
                    if (obtain2.readInt() != 0) {
                        return Bundle.CREATOR.createFromParcel(obtain2);
                    }
                    return null;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
