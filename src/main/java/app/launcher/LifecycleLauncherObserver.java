/*
 * A lifecycle observer that keeps a delegate's launcher in step with its fragment. It registers
 * the contract and callback with the fragment on one event and nulls the delegate's launcher on
 * another. It only ever writes the delegate's launcher field, and every other event does nothing.
 */
package app.launcher;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

// Registers the launcher on ON_CREATE and drops it on ON_DESTROY
public final class LifecycleLauncherObserver implements LifecycleEventObserver {
    public final LifecycleBoundLauncherDelegate<Object, Object> launcherDelegate;
    public final Fragment fragment;
    public final ActivityResultContract<Object, Object> contract;
    public final ActivityResultCallback<Object> callback;

    public LifecycleLauncherObserver(LifecycleBoundLauncherDelegate<Object, Object> launcherDelegate, Fragment fragment, ActivityResultContract<Object, Object> contract, ActivityResultCallback<Object> callback) {
        this.launcherDelegate = launcherDelegate;
        this.fragment = fragment;
        this.contract = contract;
        this.callback = callback;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Switches on the enum ordinal: in Lifecycle.Event, 0 is ON_CREATE and 5 is ON_DESTROY, so
        // this depends on that enum's order.
        switch (event.ordinal()) {
            case 0:
                // A new launcher is registered on each ON_CREATE, replacing any earlier reference.
                launcherDelegate.launcher = fragment.registerForActivityResult(contract, callback);
                return;
            case 5:
                // Once the reference is dropped, the delegate's getLauncher reports any later
                // access.
                launcherDelegate.launcher = null;
        }
    }
}
