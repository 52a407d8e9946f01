/*
 * Ties a coroutine job to a lifecycle: start registers the observer, a destroy event cancels the
 * job, and complete unregisters it.
 */
package app.image.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.Job;

public final class LifecycleJobObserver implements RequestLifecycleObserver {
    public final Lifecycle lifecycle;
    public final Job job;

    public LifecycleJobObserver(Lifecycle lifecycle, Job job) {
        this.lifecycle = lifecycle;
        this.job = job;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // A null cause makes the job use the default cancellation exception.
        this.job.cancel(null);
    }

    @Override
    public final void start() {
        this.lifecycle.addObserver(this);
    }

    @Override
    public final void complete() {
        this.lifecycle.removeObserver(this);
    }
}
