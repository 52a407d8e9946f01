/*
 * On disposal, passes the stored BackStackEntryLifecycleObserver to the c method of the entry's j
 * field. Nothing else is released.
 */
package app.navigation.compose;

import androidx.navigation.NavBackStackEntry;

public final class ObserverDisposable implements b2.k0_2 {
    public final NavBackStackEntry entry;
    public final BackStackEntryLifecycleObserver observer;

    @Override
    public final void dispose() {
        this.entry.j.c(this.observer);
    }

    public ObserverDisposable(NavBackStackEntry entry, BackStackEntryLifecycleObserver observer) {
        this.entry = entry;
        this.observer = observer;
    }
}
