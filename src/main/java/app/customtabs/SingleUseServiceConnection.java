/*
 * Connection used once: after connecting, it asks the service to set a session timeout of 0 and
 * then unbinds right away. The binding therefore lasts only for that single call.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

import org.jetbrains.annotations.NotNull;

public final class SingleUseServiceConnection extends CustomTabsServiceConnection {

    @NotNull
    public final Context context;

    public SingleUseServiceConnection(@NotNull Context context) {
        super();

        this.context = context;
    }

    @Override
    public final void onCustomTabsServiceConnected(@NotNull ComponentName name, @NotNull CustomTabsSession session) {
        session.getClass();
        try {
            // A RemoteException is ignored so that the unbind below still runs.
            session.service.setSessionTimeout(0L);
        } catch (RemoteException ignored) {

        }
        this.context.unbindService(this);
    }

    /**
     * Nothing is done on disconnect, because onCustomTabsServiceConnected has already unbound.
     */
    @Override
    public final void onServiceDisconnected(ComponentName name) {

    }
}
