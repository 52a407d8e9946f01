/*
 * Adds three request hooks to a lifecycle observer, each a no-op unless it is overridden.
 */
package app.image.request;

import androidx.lifecycle.DefaultLifecycleObserver;

public interface RequestLifecycleObserver extends DefaultLifecycleObserver {
    default void complete() {
    }

    default void onViewDetached() {
    }

    default void start() {
    }
}
