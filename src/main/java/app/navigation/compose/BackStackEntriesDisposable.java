/*
 * Disposes by handing each back stack entry in the entries state's current list to
 * entryRegistry.b().b(entry). The list is read when dispose runs, not when the object is built.
 */
package app.navigation.compose;

import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.State;

import java.util.List;

public final class BackStackEntriesDisposable implements b2.k0_2 {
    public final State entries;
    public final t8.e_2 entryRegistry;

    @Override
    public final void dispose() {
        for (NavBackStackEntry entry : (List<NavBackStackEntry>) this.entries.getValue()) {
            this.entryRegistry.b().b(entry);
        }
    }

    public BackStackEntriesDisposable(State entries, t8.e_2 entryRegistry) {
        this.entries = entries;
        this.entryRegistry = entryRegistry;
    }
}
