/*
 * Callback stub that ignores every Custom Tabs event the service reports. Each notification method
 * has an empty body, and requestExtras returns null. A session using this stub therefore reacts to
 * nothing and supplies no extra data.
 */
package app.customtabs;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.RemoteException;

import customtabs.CustomTabsCallback;

/**
 * Lint warnings about Parcelable use and a missing CREATOR field are silenced for this stub.
 */
@SuppressLint({"BanParcelableUsage", "ParcelCreator"})
public final class NoOpCallbackStub extends CustomTabsCallback.CustomTabsCallbackStub {

    @Override
    public final void onExtraPayload(Bundle extras, String name) throws RemoteException {

    }

    // Returning null tells the caller there are no extras to add.
    @Override
    public final Bundle requestExtras() throws RemoteException {

        return null;
    }

    @Override
    public final void onMessageChannelEvent(Bundle message) throws RemoteException {

    }

    @Override
    public final void onReadyNotified() throws RemoteException {

    }

    @Override
    public final void onStartEvent() throws RemoteException {

    }

    @Override
    public final void onStopEvent() throws RemoteException {

    }

    @Override
    public final void onLayoutAdjusted() throws RemoteException {

    }

    @Override
    public final void onPageEvent() {

    }

    @Override
    public final void onPageStarted() throws RemoteException {

    }

    @Override
    public final void onTabEvent() throws RemoteException {

    }

    @Override
    public final void onBackEvent() throws RemoteException {

    }
}
