/*
 * ViewModel that holds dependencies injected at construction. It also fetches two singletons
 * itself, the ClearCacheWorker companion and the ScreenTracker instance. Alongside these it keeps
 * mutable status flags and a pending Intent that other code reads and sets. Its one method gives
 * the CacheManager an activity provider and flushes the manager's queued actions into that
 * activity.
 */
package app.lifecycle;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import app.account.AccountStore;
import app.auth3.SyncController;
import app.dashboard5.CacheManager;
import featureflags.FeatureFlags;
import app.di10.OnboardingSetupStore;
import app.perf.ScreenTracker;

import com.ecwid.android.EcwidApplication;
import com.ecwid.android.utils.files.ClearCacheWorker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CacheViewModel extends ViewModel {
    public final EcwidApplication app;
    public final ClearCacheWorker.Companion cacheWorkerFactory;
    public final OnboardingSetupStore repository;
    public final ScreenTracker scope;
    public final FeatureFlags preferences;
    public final PageRouter cacheState;
    public final CacheManager eventBus;
    public final SyncController dispatcher;
    public final AccountStore analytics;
    /**
     * pendingIntent starts as null and the flags start as false; no code in this class changes
     * them.
     */
    public Intent pendingIntent;
    public boolean isClearing;
    public boolean isCleared;
    public boolean hasPendingAction;
    public boolean hasFailed;

    public CacheViewModel(EcwidApplication app, OnboardingSetupStore repository, FeatureFlags preferences,
                          PageRouter cacheState, CacheManager eventBus, SyncController dispatcher, AccountStore analytics) {
        super();
        this.app = app;
        this.cacheWorkerFactory = ClearCacheWorker.Companion;
        this.repository = repository;
        this.scope = ScreenTracker.INSTANCE;
        this.preferences = preferences;
        this.cacheState = cacheState;
        this.eventBus = eventBus;
        this.dispatcher = dispatcher;
        this.analytics = analytics;
    }

    /**
     * Stores the provider on the CacheManager, where null clears it. If the provider yields a live
     * activity, every queued action runs against it in queue order and the queue is then emptied.
     * If the activity is already gone, the queue is kept for a later call.
     */
    public final void setActivityCallback(Function0 callback) {
        CacheManager cacheManager = this.eventBus;
        cacheManager.activityProvider = callback;
        if (callback != null) {
            Object item = callback.invoke();
            // The provider must return a WeakReference to a FragmentActivity; anything else fails
            // this cast with ClassCastException.
            FragmentActivity it = (FragmentActivity) ((WeakReference) item).get();
            if (it != null) {
                ArrayList output = cacheManager.pendingActions;
                Iterator iter = output.iterator();
                while (iter.hasNext()) {
                    Object current = iter.next();
                    ((Function1) current).invoke(it);
                }
                // Clearing after the loop keeps each action from running again on a later call.
                output.clear();
            }
        }
    }
}
