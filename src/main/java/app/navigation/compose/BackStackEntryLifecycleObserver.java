/*
 * Keeps a shared entries collection in step with one back stack entry's lifecycle events. ON_START
 * adds the entry and ON_STOP removes it. With keepAlive set, every event adds the entry first, yet
 * ON_STOP still removes it in the same call.
 */
package app.navigation.compose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

public final class BackStackEntryLifecycleObserver implements LifecycleEventObserver {
    public final boolean keepAlive;
    public final l2.t_2 entries;
    public final NavBackStackEntry entry;

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        NavBackStackEntry entry = this.entry;
        boolean keepAlive = this.keepAlive;
        l2.t_2 entries = this.entries;
        // The contains checks stop the entry from being added a second time.
        if (keepAlive && !entries.contains(entry)) {
            entries.add(entry);
        }
        if (event == Lifecycle.Event.ON_START && !entries.contains(entry)) {
            entries.add(entry);
        }
        if (event == Lifecycle.Event.ON_STOP) {
            entries.remove(entry);
        }
    }

    public BackStackEntryLifecycleObserver(NavBackStackEntry entry, l2.t_2 entries, boolean keepAlive) {
        this.keepAlive = keepAlive;
        this.entries = entries;
        this.entry = entry;
    }
}
