/*
 * Tracks a request whose target is a view. It registers itself and the target with a lifecycle,
 * records itself as currentRequest in the ViewRequestManager looked up for the target's view, and
 * cancels the job of the request it replaces. When the lifecycle is destroyed, it cancels the
 * manager's pending job and launches a RequestDisposer on the main dispatcher. The manager is the
 * state shared by successive requests on the same view, so start must run before detach or destroy
 * events mean anything.
 */
package app.image.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.image.target.ViewDrawableTarget;
import app.image.util.BitmapConfigs;
import app.imageloader.ImageLoaderClient;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class ViewTargetRequestObserver implements RequestLifecycleObserver {
    public final ImageLoaderClient imageLoader;
    public final RequestListener listener;
    public final ViewDrawableTarget<?> target;
    public final Lifecycle lifecycle;
    public final Job job;

    public ViewTargetRequestObserver(ImageLoaderClient imageLoader, RequestListener request, ViewDrawableTarget viewTarget, Lifecycle lifecycle, Job job) {
        this.imageLoader = imageLoader;
        this.listener = request;
        this.target = viewTarget;
        this.lifecycle = lifecycle;
        this.job = job;
    }

    // Fails the request if the target's view is not attached to a window.
    @Override
    public final void onViewDetached() {
        ViewDrawableTarget<?> target = this.target;
        // While the view is still attached nothing happens. Otherwise the same replacement steps
        // as in start run, and then the request is aborted.
        if (target.getView().isAttachedToWindow()) {
            return;
        }
        ViewRequestManager requestManager = BitmapConfigs.getRequestManager(target.getView());
        ViewTargetRequestObserver previous = requestManager.currentRequest;
        // previous can be this very observer, since start stored it. In that case its own job is
        // cancelled and it removes itself from its lifecycle.
        if (previous != null) {
            previous.job.cancel(null);
            ViewDrawableTarget previousTarget = previous.target;
            Lifecycle previousLifecycle = previous.lifecycle;
            if (previousTarget instanceof LifecycleObserver) {
                previousLifecycle.removeObserver((LifecycleObserver) previousTarget);
            }
            previousLifecycle.removeObserver(previous);
        }
        requestManager.currentRequest = this;
        // The exception reaches whoever invoked this hook. By this point currentRequest already
        // refers to this observer.
        throw new CancellationException("'ViewTarget.view' must be attached to a window.");
    }

    // Clears the view's current request on the main thread.
    @Override
    public final void onDestroy(LifecycleOwner owner) {
        ViewRequestManager requestManager = BitmapConfigs.getRequestManager(this.target.getView());
        // Holding the manager's lock makes the job swap and the clearing of disposable a single
        // step for any other code that synchronizes on the manager.
        synchronized (requestManager) {
            Job job = requestManager.job;
            // Any job started earlier for this manager is cancelled before the new one replaces
            // it, so two disposers never overlap.
            if (job != null) {
                job.cancel(null);
            }
            GlobalScope scope = GlobalScope.INSTANCE;
            DefaultScheduler scheduler = Dispatchers.a;
            // getImmediate() selects the main dispatcher's immediate variant, which runs without
            // redispatching when the caller is already on the main thread.
            requestManager.job = BuildersKt.d(scope, MainDispatcherLoader.dispatcher.getImmediate(), null, new RequestDisposer(requestManager, null), 2);
            requestManager.disposable = null;
        }
    }

    // Registers with the lifecycle and replaces any previous request on the same view.
    @Override
    public final void start() {
        Lifecycle lifecycle = this.lifecycle;
        lifecycle.addObserver(this);
        ViewDrawableTarget<?> target = this.target;
        // A target that is itself a lifecycle observer is removed and added back, so it is
        // registered again after this observer.
        if (target instanceof LifecycleObserver) {
            LifecycleObserver observer = (LifecycleObserver) target;
            lifecycle.removeObserver(observer);
            lifecycle.addObserver(observer);
        }

        ViewRequestManager requestManager = BitmapConfigs.getRequestManager(target.getView());
        // The previous request's job is cancelled, and both it and its target are removed from
        // their own lifecycle, which need not be this one.
        ViewTargetRequestObserver previous = requestManager.currentRequest;
        if (previous != null) {
            previous.job.cancel(null);
            ViewDrawableTarget previousTarget = previous.target;
            Lifecycle previousLifecycle = previous.lifecycle;
            if (previousTarget instanceof LifecycleObserver) {
                previousLifecycle.removeObserver((LifecycleObserver) previousTarget);
            }
            previousLifecycle.removeObserver(previous);
        }

        // From here on, the next start or detach on this view will cancel this observer's job.
        requestManager.currentRequest = this;
    }
}
