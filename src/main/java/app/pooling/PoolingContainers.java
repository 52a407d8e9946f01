/*
 * Finds or attaches a listener holder on a view through a view tag. On release it walks a view's
 * tree and calls onRelease on each holder's listeners, from the end of the list backwards. A view
 * that never had a holder gets an empty one during the walk.
 */
package app.pooling;

import android.view.View;

import androidx.customview.poolingcontainer.PoolingContainerListener;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import ui.view.ViewTreeSequenceKt;

public final class PoolingContainers {
    /**
     * Both keys are copied from PoolingResourceIds when the class loads, so later changes to those
     * non-final fields are not seen here.
     */
    public static final int listenerHolderTag = PoolingResourceIds.pooling_container_listener_holder_tag;
    public static final int isPoolingContainerTag = PoolingResourceIds.is_pooling_container_tag;

    // Notifies the listeners of the view and of every view below it, the last added first.
    public static final void releaseListeners(View view) {
        Iterator iterator = ViewTreeSequenceKt.viewTreeSequence(view).iterator();

        while(iterator.hasNext()) {
            View child = (View)iterator.next();
            // getOrCreateHolder attaches an empty holder to any visited view that lacks one, so
            // after the walk every visited view carries a holder.
            ArrayList<PoolingContainerListener> listeners = getOrCreateHolder(child).listeners;
            int lastIndex = CollectionsKt.getLastIndex(listeners);
            int index;
            // lastIndex is -1 for an empty list, so those views are skipped. Otherwise the loop
            // counts down to 0: with three listeners, it calls indices 2, 1 and 0.
            if (lastIndex >= 0) {
                index = lastIndex;

                while(true) {
                    listeners.get(index).onRelease();
                    if (index == 0) {
                        break;
                    }

                    --index;
                }
            }
        }

    }

    public static final ListenerHolder getOrCreateHolder(View view) {
        // The cast throws ClassCastException if some other object was stored under this tag key.
        ListenerHolder holder = (ListenerHolder)view.getTag(listenerHolderTag);
        ListenerHolder result = holder;
        if (holder == null) {
            result = new ListenerHolder();
            view.setTag(listenerHolderTag, result);
        }

        return result;
    }
}
