/*
 * Holds no state: on each ON_DESTROY it fetches the tracker for the DIALOG navigator type from
 * AnalyticsTracker and reports closing; every other lifecycle event passes through untouched.
 */
package app.gallery;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.api.AnalyticsTracker;
import app.modal2.NavigatorType;

/**
 * Notifies the dialog tracker when the observed lifecycle owner is destroyed.
 */

public final class DialogDestroyObserver implements LifecycleEventObserver {
    @Override
    public final void onStateChanged(@NonNull final LifecycleOwner source, @NonNull final Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            final AnalyticsTracker.DialogTracker tracker =
                    AnalyticsTracker.forNavigator(NavigatorType.DIALOG);
            tracker.onClosed();
        }
    }
}
