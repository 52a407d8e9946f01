/*
 * On disposal, passes the entry to the navigator's b().b(...) call first. It then removes the
 * entry from the shared entries collection.
 */
package app.navigation.compose;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.Navigator;

public final class BackStackEntryDisposable implements b2.k0_2 {
    public final t8.n_2 navigator;
    public final NavBackStackEntry entry;
    public final l2.t_2 entries;

    @Override
    public final void dispose() {
        Navigator navController = this.navigator;
        NavBackStackEntry entry = this.entry;
        navController.b().b(entry);
        this.entries.remove(entry);
    }

    public BackStackEntryDisposable(NavBackStackEntry entry, l2.t_2 entries, t8.n_2 navigator) {
        this.navigator = navigator;
        this.entry = entry;
        this.entries = entries;
    }
}
