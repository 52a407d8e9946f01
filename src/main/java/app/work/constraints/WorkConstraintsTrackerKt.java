/*
 * Creates a job and builds a scope from the given dispatcher plus that job. It passes BuildersKt.d
 * that scope and a ConstraintsEmitter for the tracker, spec and callback, then returns the job.
 * Because that job is the scope's Job, cancelling it cancels coroutines started in that scope.
 */
package app.work.constraints;

import logging.Logger2;

import work.data.WorkSpec;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.JobKt;

public final class WorkConstraintsTrackerKt {
    public static final String TAG = Logger2.createTag("WorkConstraintsTracker");

    public static final JobImpl launchConstraintsTracker(WorkConstraintsTracker workConstraintsTracker, WorkSpec workSpec, CoroutineDispatcher coroutineDispatcher, ConstraintsCallback constraintsCallback) {
        JobImpl job = JobKt.a();
        BuildersKt.d(CoroutineScopeKt.a(coroutineDispatcher.plus(job)), null, null, new ConstraintsEmitter(workConstraintsTracker, workSpec, constraintsCallback, null), 3);
        return job;
    }
}
