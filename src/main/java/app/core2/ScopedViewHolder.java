/*
 * Holds an optional Integer callback, a main-thread coroutine scope created along with the holder,
 * and mutable job and view fields that start out null. The no-argument constructor passes a null
 * callback.
 */
package app.core2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class ScopedViewHolder
{
    public final ContextScope scope;
    public final Function1<Integer, Unit> callback;
    public Job job;
    public View view;
    
    public ScopedViewHolder() {
        this(null);
    }
    
    public ScopedViewHolder(final Function1<? super Integer, Unit> callback) {
        this.callback = (Function1<Integer, Unit>)callback;
        // MainScope pairs a SupervisorJob with Dispatchers.Main, so coroutines run on the main
        // thread and one failing child does not cancel its siblings.
        this.scope = (ContextScope) CoroutineScopeKt.MainScope();
    }
}
