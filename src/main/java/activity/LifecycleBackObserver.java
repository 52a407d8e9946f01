/*
 * Lifecycle observer that links a back dispatcher to an activity. It forwards every lifecycle
 * event it receives, along with the stored dispatcher and activity, to the static
 * ComponentActivity.c handler.
 */
package activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleBackObserver implements LifecycleEventObserver {

    public final BackDispatcher dispatcher;
    public final ComponentActivity activity;

    public LifecycleBackObserver(final ComponentActivity activity, final BackDispatcher backDispatcher) {
        this.dispatcher = backDispatcher;
        this.activity = activity;
    }

    @Override
    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        ComponentActivity.c(this.dispatcher, this.activity, lifecycleOwner, event);
    }
}
