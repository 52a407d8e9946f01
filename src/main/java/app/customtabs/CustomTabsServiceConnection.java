/*
 * Adapts Android's ServiceConnection for Custom Tabs. When the system delivers a binder,
 * onServiceConnected turns it into a CustomTabsService2: either the object living in this process,
 * or a proxy that forwards calls over the binder. It then wraps that service in a ServiceSession
 * and passes it to the subclass's onCustomTabsServiceConnected. setApplicationContext must be
 * called before the connection is bound; CustomTabsSession.bindCustomTabsService does this first.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;

import customtabs.CustomTabsService2;

public abstract class CustomTabsServiceConnection implements ServiceConnection {

    private Context mApplicationContext;

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    public abstract void onCustomTabsServiceConnected(@NonNull ComponentName componentName,
        @NonNull CustomTabsSession customTabsSession);

    @Override
    public final void onServiceConnected(@NonNull ComponentName name, IBinder service) {
        // Without a stored context the connection fails fast, before any session reaches the
        // subclass.
        if (mApplicationContext == null) {
            throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext"
                + " has been provided.");
        }
        CustomTabsService2 customTabsService;
        // A null binder still produces a session, but that session's service field is null.
        if (service == null) {
            customTabsService = null;
        } else {
            IInterface localInterface = service.queryLocalInterface(CustomTabsService2.DESCRIPTOR);
            // queryLocalInterface returns non-null only when the service object lives in this
            // process, and then it is used directly with no IPC.
            if (localInterface != null && localInterface instanceof CustomTabsService2) {
                customTabsService = (CustomTabsService2) localInterface;
            } else {
                // Remote service: talk to it through a proxy over the binder
                CustomTabsService2.CustomTabsServiceStub.Proxy proxy =
                    new CustomTabsService2.CustomTabsServiceStub.Proxy();
                proxy.remote = service;
                customTabsService = proxy;
            }
        }
        onCustomTabsServiceConnected(name, new ServiceSession(customTabsService, name));
    }

    public void setApplicationContext(Context context) {
        mApplicationContext = context;
    }

    public static final class ServiceSession extends CustomTabsSession {

        public ServiceSession(CustomTabsService2 service, ComponentName componentName) {
            super(service, componentName);
        }
    }
}
