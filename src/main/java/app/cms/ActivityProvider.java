/*
 * Holds the current FragmentActivity while a fragment is between start and stop, and hands it out
 * through invoke. The caller sets fragment and registers this object as a lifecycle observer.
 * ON_START reads the activity from the fragment, ON_STOP clears it, and ON_DESTROY drops the
 * fragment, so invoke returns null while stopped.
 */
package app.cms;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityProvider implements navigation.ActivityProvider, LifecycleEventObserver {
    public FragmentActivity activity;
    /**
     * Must be set before ON_START arrives, or activity stays null; cleared on ON_DESTROY.
     */
    public Fragment fragment;

    @Override // navigation.ActivityProvider
    public final Activity invoke() {
        return this.activity;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Stays null when no fragment is set, so ON_START then leaves activity null.
        FragmentActivity fragmentActivity = null;
        switch (event) {
            case ON_START: {
                Fragment fragment = this.fragment;
                if (fragment != null) {
                    fragmentActivity = fragment.getActivity();
                }
                this.activity = fragmentActivity;
                break;
            }
            case ON_STOP:
                this.activity = null;
                break;
            case ON_DESTROY:
                this.fragment = null;
                break;
            default:
                break;
        }
    }
}
