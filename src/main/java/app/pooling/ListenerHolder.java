/*
 * A mutable per-view list of pooling container listeners, which PoolingContainers stores on the
 * view as a tag.
 */
package app.pooling;

import androidx.customview.poolingcontainer.PoolingContainerListener;

import java.util.ArrayList;

public final class ListenerHolder {
    public final ArrayList<PoolingContainerListener> listeners = new ArrayList<>();
}
