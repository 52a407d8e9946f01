/*
 * Groups a Custom Tabs service, a callback stub and a component name into one client object. The
 * create factory gives the client a local service stub that refuses every request. Its boolean
 * calls return false, extraCommand returns null, postMessage returns 0 and the void setters do
 * nothing. A client built this way carries the component name, but none of its service calls leave
 * the process.
 */
package app.customtabs;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import java.util.List;

import customtabs.CustomTabsCallback;
import customtabs.CustomTabsService2;

public final class CustomTabsClient {

    public final CustomTabsService2 service;
	@NonNull
    public final CustomTabsCallback.CustomTabsCallbackStub callback;

    public final ComponentName componentName;

	public CustomTabsClient(
		@NonNull CustomTabsService2 service,
		@NonNull CustomTabsCallback.CustomTabsCallbackStub callback,
		@NonNull ComponentName componentName
	) {
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }

	/**
	 * Callers supply only the component name. The service is a NoOpServiceStub and the callback a
	 * CustomTabsSessionToken.CallbackStub, and this method binds nothing itself.
	 */
	public static CustomTabsClient create(@NonNull ComponentName componentName) {
        return new CustomTabsClient(
			new NoOpServiceStub(),
			new CustomTabsSessionToken.CallbackStub(),
			componentName
		);
    }

    /**
     * Lint warnings about Parcelable use and a missing CREATOR field are silenced for this stub.
     */
    @SuppressLint({"BanParcelableUsage", "ParcelCreator"})
    public static final class NoOpServiceStub extends CustomTabsService2.CustomTabsServiceStub {

        // Returning false reports that no session was created for the callback.
        @Override
        public final boolean newSession(
            CustomTabsCallback callback
        ) throws RemoteException {
            return false;
        }

        // Returning false reports that the launch hint was not accepted, and the URL and bundles
        // are ignored.
        @Override
        public final boolean mayLaunchUrl(
            CustomTabsCallback callback,
            Uri url, Bundle extras, List<Bundle> bundlesList
        ) throws RemoteException {
            return false;
        }

        // Every command name gets a null result, whatever the arguments.
        @Override
        public final Bundle extraCommand(
            Bundle args,
            String commandName
        ) throws RemoteException {
            return null;
        }

        @Override
        public final boolean updateVisuals(
            CustomTabsCallback callback,
            Bundle bundle
        ) throws RemoteException {
            return false;
        }

        @Override
        public final boolean requestPostMessageChannel(
            CustomTabsCallback callback,
            Uri sourceOrigin
        ) throws RemoteException {
            return false;
        }

        @Override
        public final boolean requestPostMessageChannelWithExtras(
            CustomTabsCallback callback,
            Uri sourceOrigin, Bundle extras
        ) throws RemoteException {
            return false;
        }

        // Returns 0 without delivering the message anywhere.
        @Override
        public final int postMessage(
            CustomTabsCallback callback,
            String message, Bundle extras
        ) throws RemoteException {
            return 0;
        }

        // Returning false means no relationship is confirmed for the URI.
        @Override
        public final boolean validateRelationship(
            int relation, Uri uri, Bundle bundle,
            CustomTabsCallback callback
        ) throws RemoteException {
            return false;
        }

        // Like validateRelationship, this confirms no origin relationship.
        @Override
        public final boolean validateOriginRelationship(
            int relation, Uri uri, Bundle bundle,
            CustomTabsCallback callback
        ) throws RemoteException {
            return false;
        }

        // Returning false means no keep-alive was set up.
        @Override
        public final boolean keepAlive(
            CustomTabsCallback callback,
            Bundle extras
        ) throws RemoteException {
            return false;
        }

        // The bundle is discarded, and nothing is stored for the callback.
        @Override
        public final void setAppBundle(
            CustomTabsCallback callback,
            Bundle bundle
        ) throws RemoteException {

        }

        // The binder and extras are discarded, and no link is made.
        @Override
        public final void setCallbackBinder(
            CustomTabsCallback callback,
            IBinder binder, Bundle extras
        ) throws RemoteException {

        }

        // Returning false means the timeout was not applied; SingleUseServiceConnection makes this
        // call with 0.
        @Override
        public final boolean setSessionTimeout(long timeout) throws RemoteException {
            return false;
        }
    }
}
