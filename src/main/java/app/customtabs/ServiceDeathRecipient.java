/*
 * Runs when a linked binder's process dies. It reads the CustomTabsService through serviceRef and
 * the callback interface from sessionRef. Then, while holding the lock on the service's
 * deathRecipients map, it unlinks that callback's binder and removes its entry.
 */
package app.customtabs;

import android.os.IBinder;
import android.os.IInterface;

import androidx.browser.customtabs.CustomTabsService;
import androidx.browser.customtabs.CustomTabsService$a;

import java.util.NoSuchElementException;

import collection.SimpleMap;

public final class ServiceDeathRecipient implements IBinder.DeathRecipient {

    public final CustomTabsService$a serviceRef;
    public final CustomTabsSessionToken sessionRef;

    public ServiceDeathRecipient(
        CustomTabsService$a serviceRef,
        CustomTabsSessionToken sessionRef
    ) {
        this.serviceRef = serviceRef;
        this.sessionRef = sessionRef;
    }

    @Override
    public final void binderDied() {
        final CustomTabsService$a serviceStub = this.serviceRef;
        final CustomTabsSessionToken token = this.sessionRef;
        CustomTabsService service = serviceStub.this$0;
        service.getClass();

        try {
            SimpleMap<IBinder, IBinder.DeathRecipient> deathRecipients = service.b;
            // Holding the map's lock keeps the lookup, unlink and removal together, so other code
            // locking the same map cannot change the entry between them.
            synchronized (deathRecipients) {
                IInterface callback = token.a;
                IBinder binder;
                // If the token has no callback interface, or asBinder returns null, the map is
                // left untouched.
                if (callback == null) {
                    binder = null;
                } else {
                    binder = callback.asBinder();
                }
                if (binder != null) {
                    // unlinkToDeath throws NoSuchElementException if that recipient was never
                    // linked to this binder. The catch below swallows it, and in that case the
                    // remove call does not run.
                    binder.unlinkToDeath(service.b.get(binder), 0);
                    service.b.remove(binder);
                }
            }
        } catch (NoSuchElementException ignored) {

        }

    }
}
