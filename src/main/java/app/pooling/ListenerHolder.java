package app.pooling;

import java.util.ArrayList;

/**
 * releaseListeners calls these from the end of the list back to the start.
 */
public final class ListenerHolder {
    public final ArrayList<ReleaseListener> listeners = new ArrayList<>();
}
