/*
 * Dispose handle that, when disposed, removes one key from an observable map and from the owner's
 * keyedItems.
 */
package ui.motion;

import runtime.DisposeHandle;
import snapshots.ObservableMap;

public final class KeyRemovalHandle implements DisposeHandle {
    public final ObservableMap map;
    public final Object key;
    public final SiteCardType owner;

    public KeyRemovalHandle(ObservableMap map, Object key, SiteCardType owner) {
        this.map = map;
        this.key = key;
        this.owner = owner;
    }

    @Override
    public final void dispose() {
        // The map entry is removed first, then the owner's; both removals use the same key object.
        this.map.remove(this.key);
        this.owner.keyedItems.remove(this.key);
    }
}
