/*
 * Supplies a lifecycle that always reports RESUMED, with a shared owner that returns it. Observers
 * are never stored: each one is walked through its start-up callbacks the moment it is added.
 */
package app.image.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

// A lifecycle that is always resumed; added observers are moved straight to the resumed state.
public final class GlobalLifecycle extends Lifecycle {
    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
    /**
     * This is the owner passed to every observer callback, and it always returns the singleton
     * INSTANCE.
     */
    public static final LifecycleOwner OWNER = new LifecycleOwner() {
        @Override
        public final Lifecycle getLifecycle() {
            return INSTANCE;
        }
    };

    @Override
    public final Lifecycle.State getCurrentState() {
        return Lifecycle.State.RESUMED;
    }

    @Override
    public final void addObserver(LifecycleObserver observer) {
        // Only DefaultLifecycleObserver has the per-event methods called below, so any other
        // observer type is rejected with IllegalArgumentException.
        if (!(observer instanceof DefaultLifecycleObserver)) {
            throw new IllegalArgumentException((observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.").toString());
        }
        DefaultLifecycleObserver defaultObserver = (DefaultLifecycleObserver) observer;
        // The callbacks run synchronously, in the same order as a normal climb to RESUMED.
        // onPause, onStop and onDestroy are never sent.
        defaultObserver.onCreate(OWNER);
        defaultObserver.onStart(OWNER);
        defaultObserver.onResume(OWNER);
    }

    /**
     * There is nothing to remove, because addObserver keeps no reference.
     */
    @Override
    public final void removeObserver(LifecycleObserver observer) {
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
